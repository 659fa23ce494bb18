/*
 * Fetches the user's message list and deletes all or single messages through the shared Retrofit
 * service. Each method starts a launchUI action and returns its own LiveData at once; the response
 * arrives later when the action assigns it, and repeated calls reuse the same holder.
 */
package com.brariro.android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brariro.android.base.BaseViewModel
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.MessageEntity
import com.brariro.android.entity.ResultListEntity
import com.brariro.android.net.RetrofitHelp
import com.brariro.android.net.SingleLiveEvent

/**
 * 消息viewModel
 */
class MessageViewModel : BaseViewModel<BaseResponse<ResultListEntity<MessageEntity>>>() {

    //消息列表
    private val messageListLiveData = MutableLiveData<BaseResponse<ResultListEntity<MessageEntity>>>()
    //删除所有消息
    private val deleteAllLiveData = SingleLiveEvent<BaseResponse<Any>>()
    //删除单条消息
    private val deleteMessageLiveData = SingleLiveEvent<BaseResponse<Any>>()

    /**
     * 获取用户消息列表
     */
    fun getMessageList(startPage: Int): LiveData<BaseResponse<ResultListEntity<MessageEntity>>> {

        launchUI(action = {

            val response = RetrofitHelp.instance.mIsuService.getMessageList(startPage)

            messageListLiveData.value = response
        })

        // Returned before the request finishes, so observers see the response only after the
        // action assigns it.
        return messageListLiveData
    }

    /**
     * 删除用户所有的消息
     */
    fun deleteAllMessage(): LiveData<BaseResponse<Any>>{
        launchUI(action = {

            val response = RetrofitHelp.instance.mIsuService.onDeleteMessage()

            deleteAllLiveData.value = response
        })

        return deleteAllLiveData
    }

    /**
     * 删除部分消息
     */
    fun deleteMessageById(messageId: String): LiveData<BaseResponse<Any>> {
        launchUI {

            // This is the same service method name used to delete everything, here given the id
            // and "part".
            val response = RetrofitHelp.instance.mIsuService
                .onDeleteMessage(messageId, "part")

            // Assigning value rather than calling postValue requires this action to run on the
            // main thread.
            deleteMessageLiveData.value = response
        }

        return deleteMessageLiveData
    }

}
