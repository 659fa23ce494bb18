package com.brariro.android.entity

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 消息分组的头部
 */
class MessageHeadEntity(
        val messageDate: String,
        override val childNode: MutableList<BaseNode>?
) : BaseNode()
