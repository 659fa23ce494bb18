/*
 * Shows the five fixed rows for adding or editing a device and binds each one either as the
 * clickable type row or as an input row. Which kind a row is follows from identity against data[0]
 * and data[1], not from its position, so replacing those entries with other objects also changes
 * which row acts as the type row and which are marked required. A click on the type row goes out
 * through onDeviceTypeClick, and getViewAt lets a caller reach the views of a row that is on
 * screen.
 */
package com.brariro.android.adapter

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brariro.android.R
import com.brariro.android.entity.DeviceAddEntity

/**
 * 添加/编辑设备的信息行：第 0 行点击选择设备类型，第 1-4 行为输入框（第 0、1 行必填）
 */
class DeviceInfoAdapter(context: Context) : BaseQuickAdapter<DeviceAddEntity, BaseViewHolder>(
    R.layout.item_device_info,
    mutableListOf(
        DeviceAddEntity("设备类型", "", "请选择设备类型"),
        DeviceAddEntity("规格型号", "", "请输入规格型号"),
        DeviceAddEntity("品牌名称", "", "请输入品牌名称"),
        DeviceAddEntity("牌照号", "", "请输入牌照号"),
        DeviceAddEntity("成新率", "", "请输入成新率")
    )
) {

    /**
     * 第 0 行（设备类型）被点击
     */
    var onDeviceTypeClick: (() -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: DeviceAddEntity) {
        val isTypeRow = item === data[0]
        holder.setText(R.id.tvItemTitle, item.itemTitle)
        // iv_dot shows only for the first two rows, so other rows must hide it.
        holder.setGone(R.id.iv_dot, !(isTypeRow || item === data[1]))
        holder.setGone(R.id.tvItemContent, !isTypeRow)
        holder.setGone(R.id.ivRightMore, !isTypeRow)
        holder.setGone(R.id.etItemContent, isTypeRow)
        if (isTypeRow) {
            holder.getView<TextView>(R.id.tvItemContent).let {
                it.text = item.itemContent
                it.hint = item.itemHint
            }
            // Holders are recycled, so each branch sets or clears the row click. Otherwise an
            // input row reusing the type row's holder would still call onDeviceTypeClick.
            holder.itemView.setOnClickListener { onDeviceTypeClick?.invoke() }
        } else {
            holder.getView<EditText>(R.id.etItemContent).let {
                // The text is reset from itemContent on every bind, so anything typed but not
                // stored in the item is replaced when the row is rebound.
                it.setText(item.itemContent)
                it.hint = item.itemHint
            }
            holder.itemView.setOnClickListener(null)
        }
    }

    /**
     * 第 position 行中 id 为 viewId 的控件，该行不在屏幕上时为 null
     */
    fun getViewAt(position: Int, viewId: Int) = getViewByPosition(position, viewId)
}
