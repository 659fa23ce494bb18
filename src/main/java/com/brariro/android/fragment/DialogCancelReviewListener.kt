/*
 * Handles a click by dismissing the given dialog; no request is sent.
 */
package com.brariro.android.fragment

import android.app.Dialog
import android.view.View

/**
 * 撤销审核：服务端没有撤销接口，只关闭设备详情对话框
 */
class DialogCancelReviewListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
