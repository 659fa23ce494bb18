/*
 * Loads a page of orders filtered by status through the shared Retrofit service. The response
 * comes back through one LiveData that every call reuses, so each new page replaces the previous
 * value.
 */
package com.brariro.android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brariro.android.base.BaseViewModel
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.OrderDetailEntity
import com.brariro.android.entity.ResultListEntity
import com.brariro.android.net.RetrofitHelp

/**
 * 订单viewModel
 */
class OrderViewModel : BaseViewModel<BaseResponse<ResultListEntity<OrderDetailEntity>>>(){

    //获取订单列表数据
    private val orderListLiveData = MutableLiveData<BaseResponse<ResultListEntity<OrderDetailEntity>>>()

    fun getOrderList(orderStatus:String , startPage:Int): LiveData<BaseResponse<ResultListEntity<OrderDetailEntity>>>{
        launchUI(action = {

            val response = RetrofitHelp.instance.mIsuService.getOrderList(orderStatus, startPage)

            orderListLiveData.value = response
        })
        // Returned immediately, and it holds no new response until the request completes.
        return  orderListLiveData
    }

}
