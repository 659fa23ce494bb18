/*
 * Builds a two-level message list on BaseNodeAdapter. getItemType gives each node a view type, and
 * the node provider registered for that type binds the row. Date heads use type 0 and are bound by
 * the nested provider here. Messages use type 1 and go to MessageBodyNodeProvider, which is handed
 * the delete and show-detail callbacks given to this adapter.
 */
package com.brariro.android.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brariro.android.R
import com.brariro.android.entity.MessageEntity
import com.brariro.android.entity.MessageHeadEntity

/**
 * 消息列表：日期头（MessageHeadEntity，类型 0）下面是该日期的消息（MessageEntity，类型 1）
 */
class MessageNodeAdapter(
    deleteClick: (MessageEntity) -> Unit,
    showDetailClick: (MessageEntity) -> Unit
) : BaseNodeAdapter() {

    init {
        addNodeProvider(MessageHeadNodeProvider())
        addNodeProvider(MessageBodyNodeProvider(deleteClick, showDetailClick))
    }

    /**
     * The numbers must match the itemViewType of the registered providers; a node of any other
     * class gets -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is MessageHeadEntity -> 0
            is MessageEntity -> 1
            else -> -1
        }
    }

    private class MessageHeadNodeProvider : BaseNodeProvider() {
        /**
         * This must equal the 0 that getItemType returns for MessageHeadEntity, so that date heads
         * reach this provider.
         */
        override val itemViewType: Int
            get() = 0
        override val layoutId: Int
            get() = R.layout.item_message_head

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            // The cast holds because only MessageHeadEntity nodes are given type 0.
            helper.setText(R.id.tvMessgeDate, (item as MessageHeadEntity).messageDate)
        }
    }
}
