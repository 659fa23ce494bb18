/*
 * Loads agreement-style HTML texts through the service inside launchUI and posts each response to
 * one shared LiveData. Each getter returns that same LiveData, so an observer of one getter also
 * receives the result of any later getter called on this ViewModel.
 */
package com.brariro.android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brariro.android.base.BaseViewModel
import com.brariro.android.entity.BaseResponse
import com.brariro.android.net.RetrofitHelp

/**
 * 协议页面：各协议的 HTML 内容
 */
class AgreementWebviewViewModel : BaseViewModel<BaseResponse<String>>() {

    /**
     * Shared by all four getters; the request that completes last sets what observers see.
     */
    private val mutableLiveData = MutableLiveData<BaseResponse<String>>()

    /**
     * 用户协议
     */
    fun getUserAgreement(): LiveData<BaseResponse<String>> {
        launchUI {
            // value is set directly, which LiveData allows only on the main thread, so launchUI
            // must run this block there.
            mutableLiveData.value = RetrofitHelp.instance.mIsuService.getUserAgreement()
        }
        // Returned at once, before the request completes; the response reaches observers later.
        return mutableLiveData
    }

    /**
     * 关于我们
     */
    fun getAbout(): LiveData<BaseResponse<String>> {
        launchUI {
            mutableLiveData.value = RetrofitHelp.instance.mIsuService.getAbout()
        }
        return mutableLiveData
    }

    /**
     * 隐私政策
     */
    fun getPrivacy(): LiveData<BaseResponse<String>> {
        launchUI {
            mutableLiveData.value = RetrofitHelp.instance.mIsuService.getPrivacy()
        }
        return mutableLiveData
    }

    /**
     * 注销说明
     */
    fun getCancellation(): LiveData<BaseResponse<String>> {
        launchUI {
            mutableLiveData.value = RetrofitHelp.instance.mIsuService.getCancellation()
        }
        return mutableLiveData
    }
}
