package com.brariro.android.entity

import java.io.Serializable

/**
 * 设备信息，status 为 success / reviewing / failed
 */
data class DeviceInfoEntity(
        var id: Int = 0,
        var number: String = "",
        var type_id: String = "",
        var group_id: String = "",
        var type_name: String = "",
        var group_name: String = "",
        var name: String = "",
        var specification_model: String = "",
        var brand_name: String? = null,
        var license_number: String? = null,
        var new_rate: String? = null,
        var remark: String? = null,
        var images: ArrayList<String> = ArrayList(),
        var status: String = "",
        var review_message: String? = null,
        var created_at: String = ""
) : Serializable
