/*
 * Binds order cards for a list of OrderDetailEntity values. Each card shows the formatted order
 * number and a status icon, background image and label, then one of two layouts. Settled and
 * settling orders show a payment summary block. Other orders show a nested list of lessee, project
 * and site built by an OrderInfoAdapter, plus a contract number and a total styled with spans.
 * Tapping a nested row opens OrderDetailFragment for that card's order, launched from the
 * OrderFragment given at construction.
 */
package com.brariro.android.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brariro.android.R
import com.brariro.android.entity.DetailInfoShowEntity
import com.brariro.android.entity.OrderDetailEntity
import com.brariro.android.fragment.OrderDetailFragment
import com.brariro.android.fragment.OrderFragment

class OrderDetailAdapter(
    private val fragment: OrderFragment
) :
    BaseQuickAdapter<OrderDetailEntity, BaseViewHolder>(R.layout.item_order_detail) {
    override fun convert(holder: BaseViewHolder, item: OrderDetailEntity) {
        holder.setText(R.id.tvOrderNumber,
            String.format(context.getString(R.string.place_hold_order_number),
                    item.lessor_number))
        val tvOrderNumber = holder.getView<TextView>(R.id.tvOrderNumber)
        val ivOrderStatus = holder.getView<ImageView>(R.id.ivOrderStatus)
        // Only the four listed statuses set the icon, the image and the label; any other status
        // matches no branch and sets none of them.
        when(item.status){
            "finished"->{
                tvOrderNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_status_yellow, 0,0,0)
                ivOrderStatus.setImageResource(R.drawable.ic_order_bg_yellow)
                holder.setText(R.id.tvOrderStatus,"已完成")
            }
            "processing"->{
                tvOrderNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_status_green, 0,0,0)
                ivOrderStatus.setImageResource(R.drawable.ic_order_bg_green)
                holder.setText(R.id.tvOrderStatus,"进行中")
            }
            "settling"->{
                tvOrderNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_status_red, 0,0,0)
                ivOrderStatus.setImageResource(R.drawable.ic_order_bg_red)
                holder.setText(R.id.tvOrderStatus,"结算中")
            }
            "settled"->{
                tvOrderNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_status_gray, 0,0,0)
                ivOrderStatus.setImageResource(R.drawable.ic_order_bg_gray)
                holder.setText(R.id.tvOrderStatus,"已结算")
            }
        }
        // The nested adapter is built on every bind but is attached to rvOderDetail only in the
        // non-settled branch.
        val detailInfoAdapter = OrderInfoAdapter().apply {
            setNewData(arrayListOf<DetailInfoShowEntity>(
                DetailInfoShowEntity("承租方", item.lessee_name),
                DetailInfoShowEntity("工程名称", item.project_name),
                DetailInfoShowEntity("施工地", item.construction_site)
            ))
            // The listener ignores position, so every one of the three rows opens the same order
            // detail.
            setOnItemClickListener { adapter, view, position ->
                OrderDetailFragment.lauchFragment(
                    fragment, item
                )
            }
        }
        val rvOderDetail = holder.getView<RecyclerView>(R.id.rvOderDetail)
        val tvHeTongNumber = holder.getView<TextView>(R.id.tvHeTongNumber)
        val tvOrderSum = holder.getView<TextView>(R.id.tvOrderSum)
        val tvAllSumTip = holder.getView<TextView>(R.id.tvAllSumTip)
        val ll_settled = holder.getView<LinearLayout>(R.id.ll_settled)
        // Each view hidden or shown in one branch is set the other way in the other branch,
        // because recycled holders keep the previous card's visibility.
        if (item.status.equals("settled")||item.status.equals("settling")) {
            tvHeTongNumber.visibility = View.GONE
            rvOderDetail.visibility = View.GONE
            tvAllSumTip.visibility = View.GONE
            tvOrderSum.visibility = View.GONE
            ll_settled.visibility=View.VISIBLE
            holder.setText(R.id.tv_lessee_name,item.lessee_name)
            holder.setText(R.id.tv_total,item.total)
            holder.setText(R.id.tv_receive_payment,item.receive_payment)
            holder.setText(R.id.tv_remaining_payment,item.remaining_payment)
        } else {
            ll_settled.visibility=View.GONE
            tvHeTongNumber.visibility = View.VISIBLE
            rvOderDetail.visibility = View.VISIBLE
            tvAllSumTip.visibility = View.VISIBLE
            tvOrderSum.visibility = View.VISIBLE
            // A new layout manager and adapter are set on each bind, replacing the ones left on
            // this holder by its last card.
            rvOderDetail.layoutManager = LinearLayoutManager(context)
            rvOderDetail.adapter = detailInfoAdapter
            // The span over 0 to 5 covers the five-character label prefix (four characters plus a
            // full-width colon), greying it and leaving the contract number in the default colour.
            val orderNumberContent = SpannableString("合同编号："
                    + item.lessor_contract_number)
            //设置字体颜色
            orderNumberContent.setSpan(ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.text_color_sub
                )), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            tvHeTongNumber.text = orderNumberContent
            // For a total of "120" the text is "120 元" with length 5, so both spans run from 4 to
            // 5 and style only the unit character.
            val proContent = SpannableString(item.total + " 元")
            proContent.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context,
                    R.color.text_color_sub)),
                proContent.length - 1,
                proContent.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Passing a null family, style 0 and null colours makes this span change only the text
            // size, which getDimension gives in pixels.
            proContent.setSpan(
                TextAppearanceSpan(null,
                    0,
                    context.resources.getDimension(R.dimen.text_size_normal).toInt(),
                    null,
                    null),
                proContent.length - 1,
                proContent.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvOrderSum.text = proContent
        }
    }
}
