/*
 * Sends account, verification and identity requests through RetrofitHelp.instance.mIsuService and
 * hands each result back to callers as LiveData. Every public method follows the same path: it
 * calls launchUI with a block that makes one service call, stores the BaseResponse in a private
 * MutableLiveData kept for that operation, and returns that holder typed as read-only LiveData.
 * Because each operation owns one holder, repeated calls return the same object, and a later
 * response replaces the earlier value for every observer of it. The methods share no other state
 * and need no call order among themselves.
 */
package com.brariro.android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brariro.android.base.BaseViewModel
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.CertiferIdEntity
import com.brariro.android.entity.IdCardInfoEntity
import com.brariro.android.entity.LoginResultEntity
import com.brariro.android.entity.PhotoPathEntity
import com.brariro.android.net.RetrofitHelp

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FirstInViewModel : BaseViewModel<BaseResponse<*>>() {

    /**
     * One holder per request kind, each written only by its own method below, so observers of one
     * operation never receive another operation's response.
     */
    private val mutableLiveDataRegiste = MutableLiveData<BaseResponse<LoginResultEntity>>()
    private val mutableLiveDataLogin = MutableLiveData<BaseResponse<LoginResultEntity>>()
    private val mutableLiveDataResetPwd = MutableLiveData<BaseResponse<Any>>()
    private val mutableLiveDataGetValideCode = MutableLiveData<BaseResponse<Any>>()
    /**
     * Kept apart from mutableLiveDataGetValideCode although both are filled from getValideCode, so
     * the two code requests publish separately.
     */
    private val mutableLiveDataGetValideCodeResetPwd = MutableLiveData<BaseResponse<Any>>()
    private val mutableLiveDataCheckSmsCode = MutableLiveData<BaseResponse<Any>>()
    private val mutableLiveDataCheckBank = MutableLiveData<BaseResponse<Any>>()
    private val mutableLiveDataIdCardInfo = MutableLiveData<BaseResponse<IdCardInfoEntity>>()
    private val mutableLiveDataCertifyId = MutableLiveData<BaseResponse<CertiferIdEntity>>()
    private val mutableLiveDataCertifyReson = MutableLiveData<BaseResponse<Any>>()
    private val mutableLiveDataPhotoPath = MutableLiveData<BaseResponse<PhotoPathEntity>>()

    fun onRegiste(
        phone: String, password: String, real_name: String,
        id_card_number: String, certify_id: String, bank_name: String, device_token: String,
        account_number: String, id_card_face: String, id_card_back: String,
        province: String, city: String, area: String
    ): LiveData<BaseResponse<LoginResultEntity>> {
        // Assigning value uses setValue, which LiveData allows only on the main thread, so this
        // block must run there; the holder is returned once launchUI has been called and only gets
        // the response when the service call completes.
        launchUI {
            val response = RetrofitHelp.instance
                .mIsuService
                .onRegister(
                    phone, password, real_name, id_card_number, certify_id, bank_name,
                    device_token, account_number, id_card_face, id_card_back, province, city, area
                )
            // Overwrites any earlier registration result; observers already attached to the
            // returned holder receive this one as well.
            mutableLiveDataRegiste.value = response
        }
        return mutableLiveDataRegiste
    }

    fun onLogin(phone: String, password: String): LiveData<BaseResponse<LoginResultEntity>> {
        launchUI {
            val response = RetrofitHelp.instance.mIsuService
                .onLogin(phone, password)
            mutableLiveDataLogin.value = response
        }
        return mutableLiveDataLogin
    }

    fun onResetPassword(
        phone: String,
        validateCode: String,
        password: String
    ): LiveData<BaseResponse<Any>> {
        launchUI {
            val response = RetrofitHelp.instance
                .mIsuService
                .onResetPassword(phone, validateCode, password)
            mutableLiveDataResetPwd.value = response
        }
        return mutableLiveDataResetPwd
    }

    /**
     * Type defaults to 1 here and to 2 in onGetValidecodeResetPwd; both go to getValideCode with
     * the given type, and each writes only its own holder.
     */
    fun onGetValidecode(phone: String, type: Int = 1): LiveData<BaseResponse<Any>> {
        launchUI {
            val response = RetrofitHelp.instance.mIsuService
                .getValideCode(phone, type)
            mutableLiveDataGetValideCode.value = response
        }

        return mutableLiveDataGetValideCode
    }

    fun onGetValidecodeResetPwd(phone: String, type: Int = 2): LiveData<BaseResponse<Any>> {
        launchUI {
            val response = RetrofitHelp.instance.mIsuService
                .getValideCode(phone, type)
            mutableLiveDataGetValideCodeResetPwd.value = response
        }

        return mutableLiveDataGetValideCodeResetPwd
    }


    /**
     * A second check of the same phone replaces the first result in mutableLiveDataCheckSmsCode
     * rather than adding to it.
     */
    fun onCheckValideCode(phone: String, smsCode: String): LiveData<BaseResponse<Any>> {
        launchUI {
            val response = RetrofitHelp.instance.mIsuService
                .onCheckValideCode(phone, smsCode)
            mutableLiveDataCheckSmsCode.value = response
        }

        return mutableLiveDataCheckSmsCode

    }

    fun onCheckBank(
        account_number: String,
        real_name: String,
        id_card_number: String
    ): LiveData<BaseResponse<Any>> {
        launchUI {
            val response = RetrofitHelp.instance.mIsuService
                .onCheckbank(account_number, real_name, id_card_number)
            mutableLiveDataCheckBank.value = response
        }
        return mutableLiveDataCheckBank
    }

    fun onGetIdCardInfo(id_card_face: String, id_card_back: String)
            : LiveData<BaseResponse<IdCardInfoEntity>> {
        launchUI {
            val response = RetrofitHelp.instance.mIsuService
                .getIdCardInfo(id_card_face, id_card_back)
            mutableLiveDataIdCardInfo.value = response
        }
        return mutableLiveDataIdCardInfo
    }

    fun onGetDetectCerId(real_name: String, id_card_number: String, meta_info: String)
            : LiveData<BaseResponse<CertiferIdEntity>> {
        launchUI {
            val response = RetrofitHelp.instance.mIsuService
                .getDetectCerId(real_name, id_card_number, meta_info)
            mutableLiveDataCertifyId.value = response
        }
        return mutableLiveDataCertifyId
    }

    /**
     * The certify_id is a plain String supplied by the caller; nothing here ties it to the
     * CertiferIdEntity published by onGetDetectCerId.
     */
    fun onGetDetectReson(certify_id: String)
            : LiveData<BaseResponse<Any>> {
        launchUI {
            val response = RetrofitHelp.instance.mIsuService
                .getDetectReson(certify_id)
            mutableLiveDataCertifyReson.value = response
        }
        return mutableLiveDataCertifyReson
    }

    fun onUploadPhoto(realPath: String): LiveData<BaseResponse<PhotoPathEntity>> {
        launchUI {
            //上传到服务器的文件
            val file = File(realPath)
            // The media type is fixed to image/png whatever the file holds; the file is neither
            // checked nor read at this point, since asRequestBody reads it only when the body is
            // written.
            val requestBody =
                file.asRequestBody("image/png".toMediaType())

            // The body holds exactly one form-data part named image, carrying the file's name as
            // its filename, so part(0) below is that part.
            val body = MultipartBody.Builder()
                .addFormDataPart("image", file.name, requestBody)
                .build()
            val part = body.part(0)

            // The single part goes to uploadPic together with the literal "id_card", and the reply
            // lands in mutableLiveDataPhotoPath.
            val response = RetrofitHelp.instance.mIsuService
                .uploadPic("id_card", part)
            mutableLiveDataPhotoPath.value = response
        }
        return mutableLiveDataPhotoPath
    }

}
