package com.brariro.android.entity

/**
 * 人脸认证的 certify_id
 */
data class CertiferIdEntity(
        var certify_id: String = ""
)
