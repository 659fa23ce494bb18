/*
 * Shows a two-button confirm dialog. The message travels in the fragment arguments; the OK action
 * is held in a plain property. The extension builds the fragment, sets both, and shows it under
 * TAG. Cancel only closes the dialog.
 */
package com.brariro.android.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * 以该字符串为内容弹出确认对话框，点击"确定"后执行 onOk
 */
fun String.showOkCancelDialog(fragmentManager: FragmentManager, onOk: () -> Unit) {
    OkCancelDialogFragment().apply {
        arguments = bundleOf(OkCancelDialogFragment.MESSAGE to this@showOkCancelDialog)
        this.onOk = onOk
    }.show(fragmentManager, OkCancelDialogFragment.TAG)
}

class OkCancelDialogFragment : DialogFragment() {

    /**
     * Held only in memory, so a fragment the system recreates has it null, and OK then just
     * closes.
     */
    var onOk: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(MESSAGE))
            .setPositiveButton("确定") { _, _ -> onOk?.invoke() }
            .setNegativeButton("取消", null)
            .create()
    }

    companion object {
        const val TAG = "OkCancelDialog"
        const val MESSAGE = "message"
    }
}
