/*
 * Binds each DetailInfoShowEntity to one item_order_info_show row, with leftTitle shown in
 * tvLeftTitle and rightContent shown in tvRightContent.
 */
package com.brariro.android.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brariro.android.R
import com.brariro.android.entity.DetailInfoShowEntity

/**
 * 订单列表项中的信息行：左标题、右内容
 */
class OrderInfoAdapter :
    BaseQuickAdapter<DetailInfoShowEntity, BaseViewHolder>(R.layout.item_order_info_show) {

    override fun convert(holder: BaseViewHolder, item: DetailInfoShowEntity) {
        holder.setText(R.id.tvLeftTitle, item.leftTitle)
        holder.setText(R.id.tvRightContent, item.rightContent)
    }
}
