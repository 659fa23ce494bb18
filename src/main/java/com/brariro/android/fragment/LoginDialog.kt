/*
 * Runs the bottom-sheet login form and the password-reset form, which are swapped by toggling two
 * view groups. Both forms read the phone from etInputPhone. Login only validates input and hands
 * the phone and password to FirstInFragment.login. Code requests and resets go straight to
 * FirstInViewModel, and the returned LiveData is observed on the fragment. Only a successful reset
 * switches the sheet back to the login group.
 */
package com.brariro.android.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.brariro.android.R
import com.brariro.android.databinding.DialogLoginBinding
import com.brariro.android.entity.BaseResponse
import com.brariro.android.image.checkBlank
import com.brariro.android.image.getTextString
import com.brariro.android.viewModel.FirstInViewModel
import com.brariro.android.widget.StrongBottomSheetDialog

/**
 * 登录对话框（dialog_login）：登录组用手机号、密码和协议勾选登录；忘记密码组用短信验证码和两次新密码重置密码，
 * 成功后回到登录组。布局只创建一次，关闭后再打开时保留输入。
 */
class LoginDialog(private val fragment: FirstInFragment) :
    StrongBottomSheetDialog(fragment.requireContext(), R.style.BottomSheetDialog) {

    private val binding = DialogLoginBinding.inflate(layoutInflater)

    /**
     * 先交给 fragment 的 baseObserver（关闭 loading、失败时提示），成功后回到登录组
     */
    private val resetPasswordObserver = Observer<BaseResponse<Any>> {
        fragment.baseObserver.onChanged(it)
        if (it.isSuccess()) {
            ToastUtils.showShort("密码重置成功")
            showLoginGroup(true)
        }
    }

    init {
        setContentView(binding.root)
        setMaxHeight(ScreenUtils.getScreenHeight())
        // Taps outside the sheet are ignored, so the close icon and tvLoginTip are the shown ways
        // to dismiss it.
        setCanceledOnTouchOutside(false)

        binding.ivBtnCloseDialog.setOnClickListener { dismiss() }
        binding.tvLoginTip.setOnClickListener {
            // The sheet is dismissed first so it does not sit over the agreement page, which is
            // opened with type 0.
            dismiss()
            AgreementWebviewFragment.lauchFragment(fragment, 0)
        }
        binding.btnLogin.setOnClickListener { login() }
        //忘记密码
        binding.tvBtnForgetPassword.setOnClickListener { showLoginGroup(false) }
        //返回登录
        binding.tvDialogTitleForgetPwd.setOnClickListener { showLoginGroup(true) }
        binding.tvBtnGetValidecode.setOnClickListener { getValideCode() }
        binding.btnChangePwd.setOnClickListener { resetPassword() }
    }

    /**
     * Exactly one group is visible at a time: true shows the login fields, false shows the reset
     * fields.
     */
    private fun showLoginGroup(login: Boolean) {
        binding.gpLogin.visibility = if (login) View.VISIBLE else View.GONE
        binding.gpForgetPassword.visibility = if (login) View.GONE else View.VISIBLE
    }

    /**
     * checkBlank is treated as returning true for an empty field after showing its message. Each
     * failure ends in one toast and a false result.
     */
    private fun checkPhone(): Boolean {
        if (binding.etInputPhone.checkBlank("手机号码不能为空")) return false
        if (!RegexUtils.isMobileSimple(binding.etInputPhone.getTextString())) {
            ToastUtils.showShort("手机号码不正确")
            return false
        }
        return true
    }

    /**
     * The checks stop at the first failure, in this order: phone, non-empty password, agreement
     * checkbox.
     */
    private fun login() {
        if (!checkPhone()) return
        if (binding.etInputPassword.checkBlank("密码不能为空")) return
        if (!binding.cbLogin.isChecked) {
            ToastUtils.showShort("请先同意《个人信息保护声明》")
            return
        }
        fragment.login(binding.etInputPhone.getTextString(), binding.etInputPassword.getTextString())
    }

    private fun getValideCode() {
        if (!checkPhone()) return
        (fragment.viewModel as FirstInViewModel)
            .onGetValidecodeResetPwd(binding.etInputPhone.getTextString())
            .observe(fragment, fragment.baseObserver)
        // start() runs as soon as the request is issued, without waiting for its result.
        binding.tvBtnGetValidecode.start()
    }

    /**
     * For example, '1234567' fails the length check and never reaches the comparison. Only the new
     * password is sent; the confirmation is used only here.
     */
    private fun resetPassword() {
        if (!checkPhone()) return
        if (binding.etInputValideCode.checkBlank("验证码不能为空")) return
        if (binding.etInputPasswordNew.checkBlank("请输入新密码")) return
        if (binding.etInputPasswordNew.getTextString().length < 8) {
            ToastUtils.showShort("请输入8位数密码")
            return
        }
        if (binding.etInputPasswordAgain.checkBlank("请再次输入8位数密码")) return
        if (binding.etInputPasswordNew.getTextString() != binding.etInputPasswordAgain.getTextString()) {
            ToastUtils.showShort("两次密码不一致")
            return
        }
        // The loading dialog is closed by baseObserver, which resetPasswordObserver calls first
        // for every result.
        fragment.showLoadingDialog()
        (fragment.viewModel as FirstInViewModel)
            .onResetPassword(
                binding.etInputPhone.getTextString(),
                binding.etInputValideCode.getTextString(),
                binding.etInputPasswordNew.getTextString()
            )
            .observe(fragment, resetPasswordObserver)
    }
}
