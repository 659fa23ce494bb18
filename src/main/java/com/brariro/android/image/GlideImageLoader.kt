/*
 * Implements the picture selector's ImageEngine on top of Glide, with one shared instance from
 * getInstance. The simple preview load goes straight into the ImageView. The five-argument load
 * decodes a Bitmap and uses its proportions to choose between the plain view and the tiled
 * long-image view. Folder covers and grid thumbnails are decoded at a fixed square size and
 * centre-cropped, with the launcher icon as a placeholder.
 */
package com.brariro.android.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.brariro.android.R

/**
 * PictureSelector 相册用的 Glide 图片加载引擎（单例）
 */
class GlideImageLoader private constructor() : ImageEngine {

    /**
     * 预览大图
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * 预览大图；长图交给 longImageView 分块显示，普通图片显示在 imageView
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        // asBitmap is needed because the long-image view takes a Bitmap through
        // ImageSource.cachedBitmap, and MediaUtils.isLongImg needs the decoded width and height.
        Glide.with(context).asBitmap().load(url)
            .into(object : BitmapImageViewTarget(imageView) {
                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    // callback may be null. The loading indicator is shown when the request starts
                    // and hidden on failure or when a resource arrives.
                    callback?.onShowLoading()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    callback?.onHideLoading()
                }

                // super is not called, so this method alone decides which view shows the bitmap.
                override fun setResource(resource: Bitmap?) {
                    callback?.onHideLoading()
                    if (resource == null) return
                    // The tiled view is used only when one was passed in; without longImageView,
                    // every bitmap goes to imageView.
                    val isLongImage = longImageView != null
                            && MediaUtils.isLongImg(resource.width, resource.height)
                    if (isLongImage) {
                        // isLongImage can be true only when longImageView is non-null, which this
                        // !! relies on.
                        longImageView!!.visibility = View.VISIBLE
                        imageView.visibility = View.GONE
                        longImageView.setQuickScaleEnabled(true)
                        longImageView.setZoomEnabled(true)
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                        // The initial view state is scale 0, centre at the origin and orientation
                        // 0.
                        longImageView.setImage(
                            ImageSource.cachedBitmap(resource),
                            ImageViewState(0f, PointF(0f, 0f), 0)
                        )
                    } else {
                        // The long view, when present, is hidden so that an earlier long image
                        // does not stay on screen over the ordinary one.
                        longImageView?.visibility = View.GONE
                        imageView.visibility = View.VISIBLE
                        imageView.setImageBitmap(resource)
                    }
                }
            })
    }

    /**
     * 相册目录的封面
     */
    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // override(180, 180) decodes the cover at that size rather than at full resolution.
        Glide.with(context).load(url)
            .apply(
                RequestOptions().override(180, 180).centerCrop()
                    .placeholder(R.mipmap.ic_laucher)
            )
            .into(imageView)
    }

    /**
     * 相册列表的缩略图
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url)
            .apply(
                RequestOptions().override(200, 200).centerCrop()
                    .placeholder(R.mipmap.ic_laucher)
            )
            .into(imageView)
    }

    companion object {
        /**
         * lazy creates the instance on the first getInstance call; Kotlin's default lazy is
         * synchronized.
         */
        private val sInstance by lazy { GlideImageLoader() }

        @JvmStatic
        fun getInstance(): GlideImageLoader = sInstance
    }
}
