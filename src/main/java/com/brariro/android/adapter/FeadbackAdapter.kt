/*
 * Binds each FeedbackEntity to an item_feedback row: a type label, the description, and a nested
 * five-column grid of the item's images. Tapping a thumbnail opens an XPopup image viewer over
 * that grid's image list, starting at the tapped position, with the save button hidden.
 */
package com.brariro.android.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.brariro.android.R
import com.brariro.android.entity.FeedbackEntity

class FeadbackAdapter : BaseQuickAdapter<FeedbackEntity, BaseViewHolder>(R.layout.item_feedback){

    override fun convert(holder: BaseViewHolder, item: FeedbackEntity) {
        var typeName = "功能需求"
        // Codes 1 to 4 map to labels. Any other value keeps the default, so an unknown type shows
        // the same label as type 1.
        when(item.type){
            1 -> typeName = "功能需求"
            2 -> typeName = "BUG"
            3 -> typeName = "产品体验"
            4 -> typeName = "其他"
        }
        holder.setText(R.id.tvFeedbackType, typeName)
        holder.setText(R.id.tvFeedbackContent, item.describe)

        val rvPicFeedback = holder.getView<RecyclerView>(R.id.rvPicFeedback)
        // A new layout manager and FeedbackPhotoAdapter are created on every bind, so a recycled
        // row never keeps the previous item's images.
        rvPicFeedback.layoutManager = GridLayoutManager(context, 5)
        val adapter = FeedbackPhotoAdapter()
        adapter.setData(item.images)
        rvPicFeedback.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            XPopup.Builder(context).customAnimator(null)
                .asImageViewer(
                    view.findViewById<ImageView>(R.id.ivPicShow),
                    position,
                    adapter.data as List<Any>,
                    false,
                    false,
                    -1,
                    -1,
                    -1,
                    false,
                    OnSrcViewUpdateListener { _, _ -> },
                    XPopupImageLoader()
                )
                .isShowSaveButton(false)
                .show()
        }
    }
}
