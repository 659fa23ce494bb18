package com.brariro.android.entity

/**
 * 身份证识别出的姓名与号码
 */
data class IdCardInfoEntity(
        var real_name: String = "",
        var id_card_number: String = ""
)
