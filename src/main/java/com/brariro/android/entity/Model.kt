package com.brariro.android.entity

/**
 * 分组下的设备型号
 */
data class Model(
        var created_at: String = "",
        var id: Int = 0,
        var group_id: Int = 0,
        var name: String = "",
        var remark: String = "",
        var sort: Int = 0,
        var status: Int = 0,
        var updated_at: String = "",
        var icon: String = ""
) {
    // 选择器按 toString 显示条目
    override fun toString(): String = name
}
