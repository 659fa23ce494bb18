/*
 * Handles each response sent to this observer. It first closes the loading dialog. On success it
 * switches the status layout and runs the uiChange callback. On failure it calls onFailedResponce,
 * which subclasses can override.
 */
package com.brariro.android.net

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.blankj.utilcode.util.ToastUtils
import com.brariro.android.LoginInstance
import com.brariro.android.R
import com.brariro.android.entity.BaseResponse
import com.brariro.android.widget.LoadingDialog
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * Description: 请求封装类
 **/
open class BaseObserver<T : BaseResponse<*>>(
    private val uiChange: T.() ->Unit,//成功后方法
    private val canShowEmptyview : () ->Boolean,//是否可以显示空页面
    private val statusLayoutManager: StatusLayoutManager?,//状态布局 显示隐藏
    private val mLoadingDialog: LoadingDialog,
    private val fragment: Fragment
    ) : Observer<T> {

    override fun onChanged(t: T) {
        //关闭加载框
        mLoadingDialog.dismiss()
        // isSuccess picks the branch. The status layout is only changed on success, so after a
        // failure it keeps whatever it was showing.
        if (t.isSuccess()){
            // Only list data can show the empty layout, and only when it is empty and
            // canShowEmptyview allows it; any other data shows content.
            if (t.data is List<*>){
                //数据为空而且允许显示空页面
                if (t.data.isEmpty() && canShowEmptyview()){
                    statusLayoutManager?.showEmptyLayout()
                }else{
                    statusLayoutManager?.showContentLayout()
                }
            }else{
                statusLayoutManager?.showContentLayout()
            }
            // uiChange runs with the response as its receiver, after the empty or content layout
            // has already been chosen.
            uiChange(t)
        }else{
            onFailedResponce(t)
        }
    }
    open fun onFailedResponce(t: T) {
        //弹吐司
        if(!TextUtils.equals(t.message,"身份证背面照片不合法")&&
            !TextUtils.equals(t.message,"身份证正面照片不合法")&&
            !TextUtils.equals(t.message,"该身份证号码已经被注册,请前往登录")){
            // Every failure message is toasted except the three ID-card messages above, and token
            // failures are toasted too.
            ToastUtils.showShort(t.message)
        }
        //token失效 退出太登录页
        if (t.tokenInvide()){
            // Navigates to firstInFragment, then makes it the graph's start destination, and
            // clears the login info last.
            NavHostFragment.findNavController(fragment).navigate(R.id.firstInFragment)
            val graph = NavHostFragment.findNavController(fragment).graph
            graph.setStartDestination(R.id.firstInFragment)
            LoginInstance.instance.cleanLoginInfo()
        }
    }

}
