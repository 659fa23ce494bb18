/*
 * Runs a page's requests in viewModelScope and turns IO, HTTP and JSON parse failures into a
 * BaseResponse whose code is CODE_NET_EXCEPTION. Observers read that response through
 * getResponseLiveData. Any other exception is rethrown inside the coroutine.
 */
package com.brariro.android.base

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brariro.android.entity.BaseResponse
import com.google.gson.JsonParseException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * ViewModel 基类：T 为该页面的主要返回类型
 */
open class BaseViewModel<T> : ViewModel() {

    /**
     * 网络异常时生成的返回，BaseFragment 观察后显示错误页
     */
    private val responseLiveData = MutableLiveData<BaseResponse<*>>()

    fun getResponseLiveData(): LiveData<BaseResponse<*>> = responseLiveData

    /**
     * 在主线程发起请求，网络异常转为 isNetException() 的 BaseResponse
     */
    fun launchUI(action: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            try {
                action()
            } catch (e: Exception) {
                // Only these three failure types are converted; anything else, cancellation
                // included, is rethrown so it is not shown as a network error.
                when (e) {
                    is IOException, is HttpException, is JsonParseException -> {
                        Log.e("BaseViewModel", "request failed", e)
                        // Setting value directly works because viewModelScope resumes this catch
                        // on the main thread. The message falls back to toString when the
                        // exception has none.
                        responseLiveData.value = BaseResponse<Any>(
                            BaseResponse.CODE_NET_EXCEPTION, e.message ?: e.toString(), null
                        )
                    }
                    else -> throw e
                }
            }
        }
    }
}
