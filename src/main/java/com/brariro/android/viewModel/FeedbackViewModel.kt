/*
 * Submits feedback, and uploads a feedback photo from a file path, through the Retrofit service.
 * Each kind of request has its own LiveData that the view model keeps and returns on every call.
 * An upload result therefore never reaches observers of the feedback result, and later calls
 * overwrite earlier values.
 */
package com.brariro.android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brariro.android.base.BaseViewModel
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.PhotoPathEntity
import com.brariro.android.entity.UserInfoEntity
import com.brariro.android.net.RetrofitHelp
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FeedbackViewModel : BaseViewModel<BaseResponse<UserInfoEntity>>(){

    private val mutableLiveData = MutableLiveData<BaseResponse<Any>>()
    private val mutableLiveDataPhotoPath = MutableLiveData<BaseResponse<PhotoPathEntity>>()

    /**
     * 创建反馈
     */
    fun onCreateFeedback(
        describe: String,
        type: Int,
        images: List<String>
    ): LiveData<BaseResponse<Any>> {
        launchUI {
            val result = RetrofitHelp.instance.mIsuService.onCreateFeedbac(describe, type, images)
            mutableLiveData.value = result
        }
        return mutableLiveData
    }

    /**
     * 上传照片
     */
    fun onUploadPhoto(realPath: String): LiveData<BaseResponse<PhotoPathEntity>> {
        launchUI {
            val file = File(realPath)
            // The media type is always image/png, whatever the file's real format, and OkHttp
            // reads the file only when the request body is written.
            val fileBody = file.asRequestBody("image/png".toMediaType())
            val photo: MultipartBody =
                MultipartBody.Builder().addFormDataPart("image", file.name, fileBody).build()

            // The builder holds exactly one part, form field image named after the file, so
            // part(0) extracts it, sent with the fixed value feedback.
            val result = RetrofitHelp.instance.mIsuService.uploadPic("feedback", photo.part(0))
            mutableLiveDataPhotoPath.value = result
        }
        return mutableLiveDataPhotoPath
    }
}
