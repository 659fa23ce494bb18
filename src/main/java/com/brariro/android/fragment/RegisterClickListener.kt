/*
 * Validates step one of registration when the next-step button is pressed, then asks the view
 * model to check the verification code. The checks run in a fixed order: phone, its format, code,
 * password, its length, repeat, match, device region and consent checkbox. The first failure stops
 * the handler. On success it shows the loading dialog, sets the fragment's isauthentication flag
 * and observes the result with the fragment's baseObserver.
 */
package com.brariro.android.fragment

import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.brariro.android.databinding.DialogRegisterBinding
import com.brariro.android.image.checkBlank
import com.brariro.android.image.getTextString
import com.brariro.android.viewModel.FirstInViewModel

class RegisterClickListener(private val dialog: RegisterDialog, private val binding: DialogRegisterBinding) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        //校验验证码
        if (binding.phoneEdit.checkBlank("手机号码不能为空")) return
        if (!RegexUtils.isMobileSimple(binding.phoneEdit.getTextString())) {
            ToastUtils.showShort("手机号码不正确")
            return
        }
        if (binding.validCodeEdit.checkBlank("验证码不能为空")) return
        if (binding.passwordEdit.checkBlank("密码不能为空")) return
        // Only the length is checked: 7 characters fail, and any 8 or more pass.
        if (binding.passwordEdit.getTextString().length < 8) {
            ToastUtils.showShort("请输入8位数密码")
            return
        }
        if (binding.passwordAgainEdit.checkBlank("请再次输入8位数密码")) return
        if (binding.passwordEdit.getTextString() != binding.passwordAgainEdit.getTextString()) {
            ToastUtils.showShort("两次密码不一致")
            return
        }
        if (binding.orgLocationText.checkBlank("请选择设备所在区域")) return
        if (!binding.registerCheckBox.isChecked) {
            ToastUtils.showShort("请先同意《个人信息保护声明》")
            // Clicking twice toggles the checkbox on and back off, so it stays unchecked and the
            // user must still tick it.
            binding.registerCheckBox.performClick()
            binding.registerCheckBox.performClick()
            return
        }

        dialog.provider.fragment.showLoadingDialog()
        // The flag is set before the request is made, so it is already set if the code check
        // fails.
        dialog.provider.fragment.isauthentication = true
        (dialog.provider.fragment.viewModel as FirstInViewModel)
            .onCheckValideCode(
                binding.phoneEdit.getTextString(),
                binding.validCodeEdit.getTextString())
            .observe(
                dialog.provider.fragment,
                dialog.provider.fragment.baseObserver
            )

    }
}
