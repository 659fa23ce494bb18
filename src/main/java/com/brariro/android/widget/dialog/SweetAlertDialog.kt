package com.brariro.android.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import com.brariro.android.databinding.AlertDialogBinding

/**
 * 提示框（alert_dialog），按 type 显示对应的图标：
 * 0 普通，1 错误，2 成功，3 警告，4 自定义图片，5 加载中（转圈，无按钮）
 */
class SweetAlertDialog(context: Context?, private val alertType: Int) :
    Dialog(context!!) {

    private val binding = AlertDialogBinding.inflate(layoutInflater)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // 圆角背景由布局提供
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.errorFrame.visibility = View.GONE
        binding.successFrame.visibility = View.GONE
        binding.warningFrame.visibility = View.GONE
        binding.progressDialog.visibility = View.GONE
        binding.customImage.visibility = View.GONE
        binding.contentText.visibility = View.GONE
        when (alertType) {
            ERROR_TYPE -> binding.errorFrame.visibility = View.VISIBLE
            SUCCESS_TYPE -> binding.successFrame.visibility = View.VISIBLE
            WARNING_TYPE -> binding.warningFrame.visibility = View.VISIBLE
            CUSTOM_IMAGE_TYPE -> binding.customImage.visibility = View.VISIBLE
            PROGRESS_TYPE -> binding.progressDialog.visibility = View.VISIBLE
        }
        if (alertType == PROGRESS_TYPE) {
            binding.titleText.visibility = View.GONE
            binding.confirmButton.visibility = View.GONE
        } else {
            binding.confirmButton.setOnClickListener { dismiss() }
        }
        binding.cancelButton.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        if (alertType == PROGRESS_TYPE) binding.progressWheel.spin()
    }

    override fun onStop() {
        binding.progressWheel.stopSpinning()
        super.onStop()
    }

    /**
     * 提示文字，加载中时显示在转圈下方
     */
    fun setMessage(message: CharSequence?) {
        binding.contentText.text = message
        binding.contentText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        const val NORMAL_TYPE = 0
        const val ERROR_TYPE = 1
        const val SUCCESS_TYPE = 2
        const val WARNING_TYPE = 3
        const val CUSTOM_IMAGE_TYPE = 4
        const val PROGRESS_TYPE = 5
    }
}
