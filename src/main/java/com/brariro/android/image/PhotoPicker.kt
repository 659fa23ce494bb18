/*
 * Fragment extension that opens the image gallery with the Glide engine and compression turned on.
 * maxSelectNum chooses single or multiple selection. Only a non-empty result reaches onPicked, as
 * a list of compressed file paths.
 */
package com.brariro.android.image

import androidx.fragment.app.Fragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/**
 * 打开相册选图（压缩后），选中后把压缩图片的路径交给 onPicked；取消或未选时不回调
 */
fun Fragment.pickPhotos(maxSelectNum: Int, onPicked: (List<String>) -> Unit) {
    // Selection mode is SINGLE when maxSelectNum is 1 and MULTIPLE for any other value.
    PictureSelector.create(requireActivity())
        .openGallery(PictureMimeType.ofImage())
        .selectionMode(if (maxSelectNum == 1) PictureConfig.SINGLE else PictureConfig.MULTIPLE)
        .imageEngine(GlideImageLoader.getInstance())
        .maxSelectNum(maxSelectNum)
        .isCompress(true)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>) {
                // Each pick is mapped to its compressPath, the output of the compression enabled
                // by isCompress(true).
                if (result.isNotEmpty()) onPicked(result.map { it.compressPath })
            }

            // Cancelling does nothing, so callers get no callback and must not wait for one.
            override fun onCancel() {}
        })
}
