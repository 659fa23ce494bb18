/*
 * Holds one message as both Serializable, for passing between screens, and a BaseNode for node
 * adapters; childNode returning null makes every message a leaf.
 */
package com.brariro.android.entity

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

/**
 * 消息：type 1 订单消息（order 为空时表示没有订单），type 2 系统消息
 */
data class MessageEntity(
        var id: String = "",
        var type: Int = 0,
        var title: String = "",
        var content: String = "",
        var image_url: String? = null,
        var created_at: String = "",
        var order: OrderDetailEntity? = null
) : BaseNode(), Serializable {

    override val childNode: MutableList<BaseNode>?
        get() = null
}
