/*
 * Lists device photo URLs with an add button as the last row. The button is the empty string
 * placed in the list by the constructor, and convert draws any empty item as a button. For each
 * row it switches between the upload frame and the photo view, and it moves the click listener to
 * match.
 */
package com.brariro.android.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brariro.android.R
import com.brariro.android.image.ImageLoader

/**
 * 设备照片列表：前面是已上传照片的地址，最后一项（空字符串）是添加按钮
 */
class DevicePhotoAdapter(private val mContext: Context) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_device_photo, mutableListOf("")) {

    /**
     * 添加按钮被点击
     */
    var onAddPhotoClick: (() -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        val isAddEntry = item.isEmpty()
        holder.setGone(R.id.flUpload, !isAddEntry)
        holder.setGone(R.id.ivDevicePhoto, isAddEntry)
        if (isAddEntry) {
            // The listener is set or cleared on each bind because holders are recycled between the
            // button and photo rows.
            holder.itemView.setOnClickListener { onAddPhotoClick?.invoke() }
        } else {
            holder.itemView.setOnClickListener(null)
            ImageLoader.loadImage(
                mContext, item, holder.getView<ImageView>(R.id.ivDevicePhoto), R.mipmap.ic_laucher, 10
            )
        }
    }

    /**
     * 在 index 处插入一张照片（index 为 data.size - 1 时添加按钮仍在最后）
     */
    fun addImage(index: Int, url: String) {
        // For example, with two photos data is [a, b, ""]; addImage(2, c) gives [a, b, c, ""], and
        // the button stays last.
        addData(index, url)
    }
}
