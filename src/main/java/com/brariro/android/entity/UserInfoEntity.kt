package com.brariro.android.entity

import java.io.Serializable

/**
 * 用户信息（含机构信息，未填写机构时机构字段为空）
 */
data class UserInfoEntity(
        var id: Int = 0,
        var number: String = "",
        var phone: String = "",
        var real_name: String = "",
        var id_card_number: String = "",
        var bank_name: String = "",
        var account_number: String = "",
        var avatar: String? = null,
        var is_push_message: Int = 0,
        var company_name: String? = null,
        var company_address: String? = null,
        var business_license: String? = null,
        var credit_code: String? = null
) : Serializable
