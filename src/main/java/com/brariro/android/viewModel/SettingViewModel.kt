/*
 * Logs the user out through the shared Retrofit service and exposes the server's response as
 * LiveData, which is returned before the request finishes.
 */
package com.brariro.android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brariro.android.base.BaseViewModel
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.UserInfoEntity
import com.brariro.android.net.RetrofitHelp

/**
 * 设置viewModel
 */
class SettingViewModel : BaseViewModel<BaseResponse<UserInfoEntity>>() {

    //注销登录
    private val loginOutLiveData = MutableLiveData<BaseResponse<Any>>()

    fun loginOut(): LiveData<BaseResponse<Any>> {

        launchUI(action = {
            val response = RetrofitHelp.instance.mIsuService.loginOut()

            loginOutLiveData.value = response
        })
        // Each call returns the same holder, so repeated logouts update one stream.
        return loginOutLiveData
    }

}
