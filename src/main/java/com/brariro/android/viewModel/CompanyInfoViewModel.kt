/*
 * Sends company details and a license photo through the shared RetrofitHelp service and exposes
 * each reply as LiveData. Each method starts its request inside launchUI and returns a LiveData
 * field at once, so repeated calls share one observable that postValue fills later.
 */
package com.brariro.android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brariro.android.base.BaseViewModel
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.PhotoPathEntity
import com.brariro.android.net.RetrofitHelp
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class CompanyInfoViewModel: BaseViewModel<BaseResponse<Any>>() {
    /**
     * Reused by every onUpdateCompanyInfo call, so observers see the latest reply.
     */
    private val mutableLiveData = MutableLiveData<BaseResponse<Any>>()
    private val mutableLiveDataPhotoPath = MutableLiveData<BaseResponse<PhotoPathEntity>>()
    fun onUpdateCompanyInfo(business_license:String,company_name:String,credit_code:String):LiveData<BaseResponse<Any>>{
        launchUI {
            val service = RetrofitHelp.instance.mIsuService
            val onUpdateCompanyInfo = service.onUpdateCompanyInfo(business_license,company_name,credit_code)
            mutableLiveData.postValue(onUpdateCompanyInfo)
        }
        return mutableLiveData
    }

    fun onUploadPhoto(realPath:String):LiveData<BaseResponse<PhotoPathEntity>>{
        launchUI {
            val file = File(realPath)
            // The part is always labelled image/png, whatever the file's real format.
            val formFile = file.asRequestBody("image/png".toMediaType())
            val body= MultipartBody.Builder().addFormDataPart("image",file.name,formFile).build()
            val service = RetrofitHelp.instance.mIsuService
            // part(0) is the single image part built above, sent alongside the fixed string
            // business_license.
            val uploadPic = service.uploadPic("business_license",body.part(0))
            mutableLiveDataPhotoPath.postValue(uploadPic)
        }
        return mutableLiveDataPhotoPath
    }
}
