/*
 * Requests the user info from the Retrofit service and hands the response to observers through one
 * shared LiveData.
 */
package com.brariro.android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brariro.android.base.BaseViewModel
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.UserInfoEntity
import com.brariro.android.net.RetrofitHelp

class SplashViewModel :BaseViewModel<BaseResponse<UserInfoEntity>>(){

    private val mutableLiveData = MutableLiveData<BaseResponse<UserInfoEntity>>()
    /**
     * Returns the LiveData at once, before the response arrives; repeated calls start new requests
     * but reuse the same LiveData.
     */
    fun onGetUserInfo(): LiveData<BaseResponse<UserInfoEntity>> {
        launchUI {
            val response = RetrofitHelp.instance.mIsuService.getUserInfo()
            // Assigning value directly requires running on the main thread.
            mutableLiveData.value = response
        }
        return mutableLiveData
    }


}
