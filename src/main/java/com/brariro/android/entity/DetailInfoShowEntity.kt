package com.brariro.android.entity

/**
 * 左右文字对应信息，用于展示
 */
class DetailInfoShowEntity(
        val leftTitle: String,
        val rightContent: String
)
