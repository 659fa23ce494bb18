/*
 * Fetches a page of devices filtered by status through the Retrofit service. The response is
 * published on one LiveData held by the view model, which every call returns and which is filled
 * when the launchUI block assigns the result.
 */
package com.brariro.android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brariro.android.base.BaseViewModel
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.DeviceInfoEntity
import com.brariro.android.entity.ResultListEntity
import com.brariro.android.entity.UserInfoEntity
import com.brariro.android.net.RetrofitHelp
import com.brariro.android.net.RetrofitService

class DeviceListViewModel : BaseViewModel<BaseResponse<UserInfoEntity>>() {

    /**
     * Every call reuses this LiveData, so the result of a later page request replaces the one an
     * observer saw from an earlier request.
     */
    private val mutableLiveData = MutableLiveData<BaseResponse<ResultListEntity<DeviceInfoEntity>>>()

    /**
     * limit defaults to LIMIT_PAGES items per page.
     */
    fun onGetDeviceList(status: String, startPage: Int, limit: Int = RetrofitService.LIMIT_PAGES):
            LiveData<BaseResponse<ResultListEntity<DeviceInfoEntity>>> {
        launchUI {
            val result = RetrofitHelp.instance.mIsuService.getDeviceList(status, startPage, limit)
            mutableLiveData.value = result
        }
        return mutableLiveData
    }

}
