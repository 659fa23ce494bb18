/*
 * Checks the phone field, first for blank and then against a simple mobile-number regex. It then
 * requests a code through the FirstInViewModel of the dialog provider's fragment, using that
 * fragment's baseObserver, and starts the button's countdown.
 */
package com.brariro.android.fragment

import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.brariro.android.databinding.DialogRegisterBinding
import com.brariro.android.image.checkBlank
import com.brariro.android.image.getTextString
import com.brariro.android.viewModel.FirstInViewModel

/**
 * Sends the register sms code to the typed phone and starts the countdown on the button.
 */
class GetValidCodeClickListener(private val dialog: RegisterDialog, private val binding: DialogRegisterBinding) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (binding.phoneEdit.checkBlank("手机号码不能为空")) return
        if (!RegexUtils.isMobileSimple(binding.phoneEdit.getTextString())) {
            ToastUtils.showShort("手机号码不正确")
            return
        }
        (dialog.provider.fragment.viewModel as FirstInViewModel)
            .onGetValidecode(binding.phoneEdit.getTextString())
            .observe(dialog.provider.fragment, dialog.provider.fragment.baseObserver)
        // The countdown starts as soon as the request is sent, without waiting for a reply, so it
        // runs even if sending fails.
        binding.getValidCodeButton.start()
    }
}
