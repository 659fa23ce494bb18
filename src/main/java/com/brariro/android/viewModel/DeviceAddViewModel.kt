/*
 * Exposes device operations (listing brands, deleting, creating or updating, and uploading a
 * photo) as LiveData for a screen to observe. Each method starts a block through launchUI that
 * calls the Retrofit service, puts the response into a private MutableLiveData, and returns that
 * LiveData at once, before the response arrives. Each operation keeps a single LiveData field, so
 * repeated calls return the same object and each new response replaces the previous one.
 */
package com.brariro.android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brariro.android.base.BaseViewModel
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.DeviceBrandEntity
import com.brariro.android.entity.PhotoPathEntity
import com.brariro.android.entity.UserInfoEntity
import com.brariro.android.net.RetrofitHelp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class DeviceAddViewModel : BaseViewModel<BaseResponse<UserInfoEntity>>() {

    /**
     * Holds the latest brand-list response, and every call to onGetDeviceBrandList returns this
     * same instance.
     */
    private val mutableLiveData: MutableLiveData<BaseResponse<List<DeviceBrandEntity>>> =
        MutableLiveData()
    private val mutableLiveDataDelteDevice: MutableLiveData<BaseResponse<Any>> =
        MutableLiveData()

    private val baseLiveData = MutableLiveData<BaseResponse<Any>>()

    private val mutableLiveDataPhotoPath: MutableLiveData<BaseResponse<PhotoPathEntity>> =
        MutableLiveData()


    /**
     * The returned LiveData may still hold an earlier response until the request launched here
     * finishes.
     */
    fun onGetDeviceBrandList(): LiveData<BaseResponse<List<DeviceBrandEntity>>> {
        launchUI {
            val deviceList = RetrofitHelp.instance.mIsuService
                .getDeviceBrandList()
            mutableLiveData.value = deviceList

        }

        return mutableLiveData
    }


    /**
     * 删除设备
     */
    fun onDeleteDevice(id: String): LiveData<BaseResponse<Any>> {

        launchUI {

            val result = RetrofitHelp.instance.mIsuService
                .onDeleteDevice(id)
            mutableLiveDataDelteDevice.value = result
        }

        return mutableLiveDataDelteDevice
    }


    /**
     * 添加设备（传入 id 时为修改设备）
     */
    fun onCreateDevice(
        type_id: String,
        group_id: String,
        name: String,
        specification_model: String,
        brand_name: String? = null,
        license_number: String? = null,
        new_rate: String? = null,
        remark: String? = null,
        images: Array<String>,
        id: String? = null
    ): LiveData<BaseResponse<Any>> {

        launchUI {

            val result = RetrofitHelp.instance.mIsuService
                .let {

                    // A non-null id selects the update endpoint, which takes id as an extra
                    // argument. With id null, which is the default, the same fields go to
                    // onCreateDevice.
                    if(id != null){
                        it.onUpdateDevice(
                            type_id,
                            group_id,
                            name,
                            specification_model,
                            brand_name,
                            license_number,
                            new_rate,
                            remark,
                            images,
                            id
                        )
                    }else{
                        it.onCreateDevice(
                            type_id,
                            group_id,
                            name,
                            specification_model,
                            brand_name,
                            license_number,
                            new_rate,
                            remark,
                            images
                        )
                    }

                }

            // Create and update results share baseLiveData, so an observer gets either kind of
            // response through the same object.
            baseLiveData.value = result

        }

        return baseLiveData
    }



    /**
     * 上传图片，获取图片路径
     */
    fun onUploadPhoto(realPath: String): LiveData<BaseResponse<PhotoPathEntity>> {

        launchUI {


            val file = File(realPath)


            // The media type is always image/png, whatever the file's actual format.
            val requestBody: RequestBody = file.asRequestBody("image/png".toMediaType()
            )

            // Builds a multipart body with one form part named "image" that carries the file's
            // name and contents.
            val body: MultipartBody = MultipartBody.Builder()
                .addFormDataPart("image", file.name, requestBody)
                .build()

            // part(0) takes that single part out of the body so it can be sent to uploadPic under
            // the "device" argument.
            val result = RetrofitHelp.instance.mIsuService.uploadPic("device",body.part(0))
            mutableLiveDataPhotoPath.value = result
        }

        return mutableLiveDataPhotoPath
    }


}
