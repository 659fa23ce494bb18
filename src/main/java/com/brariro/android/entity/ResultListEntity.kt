/*
 * Pairs a page of results with its page info and two unread-message counts.
 */
package com.brariro.android.entity

class ResultListEntity<T>(
        val list: MutableList<T>,
        val page_info: PageInfoEntiy,
        val user_unread_message_count: Int,
        val system_unread_message_count: Int
)
