/*
 * Runs the profile edit requests (profile update, bank check, avatar upload, and SMS code send and
 * check), each inside launchUI, and hands each result to the screen through its own
 * SingleLiveEvent. Every method starts its request and returns its event at once, so callers
 * observe the event and receive the response later. Each method always returns the same field, so
 * repeated calls share one observable, whose value is set by each request as it finishes.
 */
package com.brariro.android.viewModel

import androidx.lifecycle.LiveData
import com.brariro.android.base.BaseViewModel
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.PhotoPathEntity
import com.brariro.android.net.RetrofitHelp
import com.brariro.android.net.SingleLiveEvent
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class UserInfoEditViewModel : BaseViewModel<BaseResponse<Any>>() {
    /**
     * Each request has a separate event, so an observer of one call never receives another call's
     * response.
     */
    private val mutableLiveData = SingleLiveEvent<BaseResponse<Any>>()

    private val mutableBankData = SingleLiveEvent<BaseResponse<Any>>()

    private val mutableLiveDataPhotoPath = SingleLiveEvent<BaseResponse<PhotoPathEntity>>()

    private val mutableLiveDataGetValideCode = SingleLiveEvent<BaseResponse<Any>>()

    private val mutableLiveDataCheckSmsCode = SingleLiveEvent<BaseResponse<Any>>()

    private val mutableLiveDataCheckNewPhoneCode = SingleLiveEvent<BaseResponse<Any>>()

    fun onUpdateUserInfo(phone: String? = null, avatar: String? = null): LiveData<BaseResponse<Any>> {

        launchUI {
            // The service's first and last parameters keep their defaults
            val data = RetrofitHelp.instance.mIsuService.onUpdateUserInfo(
                phone = phone,
                avatar = avatar
            )
            // This is assigned through value, which LiveData allows only on the main thread, so it
            // relies on launchUI running this block there.
            mutableLiveData.value = data
        }
        return mutableLiveData
    }

    fun onUpdateBank(account_number: String, real_name: String, id_card_number: String): LiveData<BaseResponse<Any>> {

        launchUI {
            val data = RetrofitHelp.instance.mIsuService.onCheckbank(account_number,real_name,id_card_number)
            mutableBankData.value = data
        }
        return mutableBankData
    }

    fun onUploadPhoto(realPath: String): LiveData<BaseResponse<PhotoPathEntity>> {

        launchUI {
            val file =  File(realPath)
            // The media type is always image/png, whatever the file's real format.
            val requestFile: RequestBody = file.asRequestBody("image/png".toMediaType())
            val body: MultipartBody = MultipartBody.Builder()
                .addFormDataPart("image", file.name, requestFile)
                .build()

            // part(0) is the single image field added above; the first argument is always the
            // literal avatar.
            val data = RetrofitHelp.instance.mIsuService.uploadPic("avatar",body.part(0))
            mutableLiveDataPhotoPath.value = data
        }
        return mutableLiveDataPhotoPath
    }

    fun onGetValidecode(phone:String): LiveData<BaseResponse<Any>> {

        launchUI {
            // The same 3 is also passed to both code-checking calls below.
            val data = RetrofitHelp.instance.mIsuService.getValideCode(phone, 3)
            mutableLiveDataGetValideCode.value = data
        }
        return mutableLiveDataGetValideCode
    }

    fun onCheckValideCode(phone:String,smsCode:String): LiveData<BaseResponse<Any>> {
        launchUI {
            val data = RetrofitHelp.instance.mIsuService.onCheckValideCode(phone, smsCode, 3)
            mutableLiveDataCheckSmsCode.value = data
        }
        return mutableLiveDataCheckSmsCode
    }

    fun onCheckNewPhoneCode(phone:String,smsCode:String): LiveData<BaseResponse<Any>> {
        launchUI {
            // This is the same service call with the same arguments as onCheckValideCode, but the
            // result goes to its own event so the screen can tell the two checks apart.
            val data = RetrofitHelp.instance.mIsuService.onCheckValideCode(phone, smsCode, 3)
            mutableLiveDataCheckNewPhoneCode.value = data
        }
        return mutableLiveDataCheckNewPhoneCode
    }
}
