package com.brariro.android.entity

/**
 * 上传图片后的访问地址
 */
data class PhotoPathEntity(
        var url: String = ""
)
