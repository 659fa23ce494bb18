/*
 * Binds one message node into an item_message row of a node-based list, showing the title, the
 * order number or content, and a coloured type badge, and wiring delete and detail taps. Both taps
 * are handled by callbacks passed in at construction, which receive the bound MessageEntity. Type
 * 2 messages show their content in place of the order number and get the plain badge; other
 * messages take the badge colour from their order's status.
 */
package com.brariro.android.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brariro.android.R
import com.brariro.android.entity.MessageEntity

class MessageBodyNodeProvider(
    private val deleteClick:(MessageEntity) ->Unit,
    private val showMessageDetailClick: (MessageEntity) -> Unit
) : BaseNodeProvider() {
    /**
     * Returns 1, so the node adapter routes nodes whose item type is 1 to this provider.
     */
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_message

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Any node that is not a MessageEntity makes this cast throw, so only such nodes may reach
        // this provider.
        val data = item as MessageEntity
        helper.setText(R.id.tvMessgeContent,data.title)
        // Cleared first: without an order the row shows no number, not a recycled row's one
        helper.setText(R.id.tvMessgeOrderNumber, "")
        data.order?.let {
            order->
            helper.setText(R.id.tvMessgeOrderNumber,"订单编号："+order.lessor_number)
        }
        val delete = helper.getView<ImageView>(R.id.btnDelete)
        delete.setOnClickListener {
            deleteClick.invoke(data)
        }
        // This runs after the order number is written, so for type 2 the content replaces it in
        // the same view.
        if (data.type==2){
            helper.setText(R.id.tvMessgeOrderNumber,data.content)
        }
        val vItemContent = helper.getView<LinearLayout>(R.id.vItemContent)
        vItemContent.setOnClickListener {
            showMessageDetailClick.invoke(data)
        }
        val tvMessagType = helper.getView<TextView>(R.id.tvMessagType)
        if (data.type==2){
            tvMessagType.setBackgroundResource(R.drawable.bg_message_tip)
        } else {
            // A missing order or status falls back to "all", which matches no branch, so no
            // background is set for it here.
            when(data.order?.status?:"all"){
                "finished"->tvMessagType.setBackgroundResource(R.drawable.bg_message_tip_yellow)
                "processing"->tvMessagType.setBackgroundResource(R.drawable.bg_message_tip_green)
                "settling"->tvMessagType.setBackgroundResource(R.drawable.bg_message_tip_red)
                "settled"->tvMessagType.setBackgroundResource(R.drawable.bg_message_tip_gray)
            }
        }
    }
}
