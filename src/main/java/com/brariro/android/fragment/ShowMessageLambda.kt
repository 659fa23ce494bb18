/*
 * Singleton callback that shows a response's message in a long toast.
 */
package com.brariro.android.fragment

import com.blankj.utilcode.util.ToastUtils
import com.brariro.android.entity.BaseResponse

object ShowMessageLambda : (BaseResponse<Any>) -> Unit {
    override fun invoke(response: BaseResponse<Any>) {
        ToastUtils.showLong(response.message)
    }
}
