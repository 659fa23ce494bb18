/*
 * On a banner click, collects every real item of the dialog's bannerDevicePhoto adapter and opens
 * XPopup's full-screen image viewer at the clicked position. The adapter's current view holder
 * image serves as the source view, and the save button is hidden.
 */
package com.brariro.android.fragment

import android.app.Dialog
import android.widget.ImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.brariro.android.R
import com.brariro.android.adapter.XPopupImageLoader

/**
 * 点击设备详情对话框的轮播图：全屏查看该设备的全部照片，从点击的那张开始
 */
class DialogBannerListener(private val dialog: Dialog) : OnBannerListener<String> {
    override fun OnBannerClick(data: String?, position: Int) {
        val adapter = dialog.findViewById<Banner<*, *>>(R.id.bannerDevicePhoto).adapter
        // realCount counts only real items, not copies added for looping, so indices line up with
        // position.
        val urls = (0 until adapter.realCount).map { adapter.getRealData(it) as Any }
        XPopup.Builder(dialog.context)
            .asImageViewer(
                adapter.viewHolder?.itemView as? ImageView,
                position,
                urls,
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
