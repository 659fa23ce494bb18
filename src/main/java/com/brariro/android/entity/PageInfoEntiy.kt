package com.brariro.android.entity

/**
 * 分页信息
 */
data class PageInfoEntiy(
        var page: Int = 0,
        var limit: Int = 0,
        var total: Int = 0
)
