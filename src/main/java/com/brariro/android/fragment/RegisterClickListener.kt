package com.brariro.android.fragment

import android.view.View
import android.widget.CheckBox
import com.blankj.utilcode.util.ar
import com.blankj.utilcode.util.bg
import com.brariro.android.R
import com.brariro.android.databinding.DialogRegisterBinding
import com.brariro.android.viewModel.FirstInViewModel

/**
 * Validates step-one input and starts code verification only when every check passes.
 */
class RegisterClickListener(private val dialog: RegisterDialog, private val binding: DialogRegisterBinding) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        //校验验证码
        if (FirstInFragment.checkBlankOf(dialog.provider.fragment, binding.etInputPhone,"手机号码不能为空")) return
        if (!ar.a(binding.etInputPhone.let { FirstInFragment.readText(dialog.provider.fragment,it) })) {
            bg.a("手机号码不正确")
            return
        }
        if (FirstInFragment.checkBlankOf(dialog.provider.fragment, binding.etInputValideCode,"验证码不能为空")) return
        if (FirstInFragment.checkBlankOf(dialog.provider.fragment, binding.etInputPassword,"密码不能为空")) return
        // Counts characters of the read text: 7 stops here, 8 or more continues.
        if (binding.etInputPassword.let { FirstInFragment.readText(dialog.provider.fragment,it) }.length < 8) {
            bg.a("请输入8位数密码")
            return
        }
        if (FirstInFragment.checkBlankOf(dialog.provider.fragment, binding.etInputPasswordAgain,"请再次输入8位数密码")) return
        // Exact string comparison, so any difference in case or spacing fails.
        if (binding.etInputPassword.let { FirstInFragment.readText(dialog.provider.fragment,it) } != binding.etInputPasswordAgain.let { FirstInFragment.readText(dialog.provider.fragment,it) }) {
            bg.a("两次密码不一致")
            return
        }
        if (FirstInFragment.checkBlankOf(dialog.provider.fragment, binding.tvOrgLocation,"请选择设备所在区域")) return
        if (!binding.cbregister.isChecked) {
            bg.a("请先同意《个人信息保护声明》")
            // Each performClick toggles the box, so the pair leaves it unchecked.
            dialog.findViewById<CheckBox>(R.id.cbregister)!!.performClick()
            dialog.findViewById<CheckBox>(R.id.cbregister)!!.performClick()
            return
        }

        // Loading is shown and the flag set before the result is observed.
        dialog.provider.fragment.showLoadingDialog()
        dialog.provider.fragment.isauthentication = true
        (dialog.provider.fragment.viewModel as FirstInViewModel)
            .onCheckValideCode(
                binding.etInputPhone.let { FirstInFragment.readText(dialog.provider.fragment,it) },
                binding.etInputValideCode.let { FirstInFragment.readText(dialog.provider.fragment,it) })
            .observe(
                dialog.provider.fragment,
                dialog.provider.fragment.baseObserver
            )

    }
}
