/*
 * Dismisses the given dialog on any click of the view it is attached to.
 */
package com.brariro.android.fragment

import android.app.Dialog
import android.view.View

/**
 * 关闭设备详情对话框
 */
class DialogCloseListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
