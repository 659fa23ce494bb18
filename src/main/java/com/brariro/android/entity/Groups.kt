package com.brariro.android.entity

/**
 * 设备类型下的分组
 */
data class Groups(
        var created_at: String = "",
        var id: Int = 0,
        var type_id: Int = 0,
        var devices: ArrayList<Model> = ArrayList(),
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
