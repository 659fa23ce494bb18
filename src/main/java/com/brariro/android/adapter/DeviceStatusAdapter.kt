/*
 * Binds each DeviceInfoEntity to an item_device row in a list. Name, brand and model come from the
 * item. The location comes from the logged-in user's company address in LoginInstance, so every
 * row shows the same location. Glide loads the row's image, and the item's review status then
 * decides whether a status label appears and which tint covers the image.
 */
package com.brariro.android.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brariro.android.LoginInstance
import com.brariro.android.R
import com.brariro.android.entity.DeviceInfoEntity

class DeviceStatusAdapter : BaseQuickAdapter<DeviceInfoEntity, BaseViewHolder>(R.layout.item_device) {

    override fun convert(holder: BaseViewHolder, item: DeviceInfoEntity) {
        holder.setText(R.id.tvDeviceName, item.name)
        holder.setText(R.id.tvBrandName, item.brand_name)
        holder.setText(R.id.tvDeviceModel, item.specification_model)
        holder.setText(R.id.tvLocation, LoginInstance.instance.userInfo?.company_address)

        // Only the first image is loaded; a null or empty list clears a reused row's image.
        if (!item.images.isNullOrEmpty())
            Glide.with(context).load(item.images[0]).into(holder.getView<ImageView>(R.id.ivDevice))
        else
            Glide.with(context).clear(holder.getView<ImageView>(R.id.ivDevice))

        val tvDeviceStatus = holder.getView<TextView>(R.id.tvDeviceStatus)
        // Rows are recycled, so each branch resets both the label visibility and the image tint. A
        // status other than these three leaves whatever the previously bound item set.
        when(item.status){
            "success" -> {
                tvDeviceStatus.visibility = View.GONE
                // Removes any tint left by a reviewing or failed item that this reused view showed
                // before.
                holder.getView<ImageView>(R.id.ivDevice).clearColorFilter()
            }
            "reviewing" -> {
                tvDeviceStatus.visibility = View.VISIBLE
                tvDeviceStatus.text = "审核中"
                tvDeviceStatus.setBackgroundResource(R.drawable.bg_shen_he_ing)
                holder.getView<ImageView>(R.id.ivDevice).setColorFilter(context.resources.getColor(R.color.color_ffffff00))
            }
            "failed" -> {
                tvDeviceStatus.visibility = View.VISIBLE
                tvDeviceStatus.text = "审核失败"
                holder.getView<ImageView>(R.id.ivDevice).setColorFilter(context.resources.getColor(R.color.color_800000))
                tvDeviceStatus.setBackgroundResource(R.drawable.bg_shen_he_failed)
            }
        }
    }
}
