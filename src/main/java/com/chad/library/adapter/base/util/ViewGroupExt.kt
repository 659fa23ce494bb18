package com.chad.library.adapter.base.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Get item view from layout
 * 获取layout item view
 *
 * @param layoutResId resource layout id ,for example R.layout.view_header
 * @return item view
 */
fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
    // Passing the parent with attachToRoot false applies its layout params without adding the view
    // to it.
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
