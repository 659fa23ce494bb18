package com.brariro.android.entity

/**
 * 设备类型（品牌），下含分组，分组下含型号
 */
data class DeviceBrandEntity(
        var id: Int = 0,
        var name: String = "",
        var groups: ArrayList<Groups> = ArrayList()
) {
    // 选择器按 toString 显示条目
    override fun toString(): String = name
}
