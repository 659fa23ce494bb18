/*
 * Plain Dialog that shows the dialog_loading layout without a title bar.
 */
package com.brariro.android.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import com.brariro.android.databinding.DialogLoadingBinding

/**
 * 请求中的加载框（dialog_loading），点外部不消失
 */
class LoadingDialog(context: Context) : Dialog(context) {

    private val binding = DialogLoadingBinding.inflate(LayoutInflater.from(context))

    init {
        // requestWindowFeature must run before setContentView; Android throws if it is called
        // after.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // Only touches outside the dialog are ignored; setCancelable is left unchanged, so the
        // back key can still cancel it.
        setCanceledOnTouchOutside(false)
    }
}
