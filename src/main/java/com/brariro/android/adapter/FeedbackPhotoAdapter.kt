/*
 * Shows each feedback image URL as a thumbnail in ivPicShow of item_show_pic. setData replaces the
 * whole list, and the context passed to the loader is the base adapter's own.
 */
package com.brariro.android.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brariro.android.R
import com.brariro.android.image.ImageLoader

/**
 * 反馈中的图片缩略图
 */
class FeedbackPhotoAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_show_pic) {

    override fun convert(holder: BaseViewHolder, item: String) {
        ImageLoader.loadImage(context, item, holder.getView<ImageView>(R.id.ivPicShow))
    }

    fun setData(list: List<String>) {
        setList(list)
    }
}
