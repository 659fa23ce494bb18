/*
 * Shared Glide helpers for network images, each with a different fit: centre-crop, centre-crop
 * with rounded corners, fit-centre, or a circle crop for avatars. url is nullable and is handed to
 * Glide as it is. @JvmStatic lets Java call each helper as a static method.
 */
package com.brariro.android.image

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.brariro.android.R

/**
 * Glide 加载网络图片
 */
object ImageLoader {

    /**
     * 裁剪填满控件
     */
    @JvmStatic
    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url)
            .apply(RequestOptions().centerCrop())
            .into(imageView)
    }

    /**
     * 裁剪填满控件并切圆角，加载中和失败时显示 placeholder；radius 为像素
     */
    @JvmStatic
    fun loadImage(
        context: Context,
        url: String?,
        imageView: ImageView,
        @DrawableRes placeholder: Int,
        radius: Int
    ) {
        // Both transformations go into one transform call, so the corners are rounded on the image
        // after it has been centre-cropped. The same drawable covers both the loading and the
        // failed state.
        Glide.with(context).load(url)
            .apply(
                RequestOptions().placeholder(placeholder).error(placeholder)
                    .transform(CenterCrop(), RoundedCorners(radius))
            )
            .into(imageView)
    }

    /**
     * 按原比例完整显示
     */
    @JvmStatic
    fun load(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url)
            .apply(RequestOptions().fitCenter())
            .into(imageView)
    }

    /**
     * 圆形头像
     */
    @JvmStatic
    fun loadAvatar(context: Context, url: String?, imageView: ImageView) {
        // Avatars fall back to the launcher icon while loading and when the load fails.
        Glide.with(context).load(url)
            .apply(
                RequestOptions().circleCrop()
                    .placeholder(R.mipmap.ic_laucher).error(R.mipmap.ic_laucher)
            )
            .into(imageView)
    }
}
