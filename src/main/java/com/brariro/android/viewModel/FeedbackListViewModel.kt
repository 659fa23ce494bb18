/*
 * Requests one page of feedback entries by start page. The response is handed to observers through
 * a single LiveData that each call reuses and overwrites.
 */
package com.brariro.android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brariro.android.base.BaseViewModel
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.FeedbackEntity
import com.brariro.android.entity.ResultListEntity
import com.brariro.android.net.RetrofitHelp

class FeedbackListViewModel : BaseViewModel<BaseResponse<ResultListEntity<FeedbackEntity>>>(){

    private val mutableLiveData = MutableLiveData<BaseResponse<ResultListEntity<FeedbackEntity>>>()

    /**
     * 获取反馈列表
     */
    fun onGetFeedbackList(startPage: Int): LiveData<BaseResponse<ResultListEntity<FeedbackEntity>>> {
        launchUI {
            // Only the start page is passed, so the page size is whatever getFeedbackList uses,
            // unlike the device list, which sends a limit.
            val result = RetrofitHelp.instance.mIsuService.getFeedbackList(startPage)
            mutableLiveData.value = result
        }
        return mutableLiveData
    }

}
