package com.brariro.android.entity

/**
 * 添加设备页的一行：标题、内容、提示
 */
data class DeviceAddEntity(
        var itemTitle: String = "",
        var itemContent: String = "",
        var itemHint: String = ""
)
