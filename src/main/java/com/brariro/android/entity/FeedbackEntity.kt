package com.brariro.android.entity

/**
 * 反馈：type 1 功能需求，2 BUG，3 产品体验，4 其他
 */
data class FeedbackEntity(
        var id: Int = 0,
        var type: Int = 1,
        var describe: String = "",
        var images: ArrayList<String> = ArrayList(),
        var created_at: String = ""
)
