/*
 * Bottom sheet dialog that builds its registration form each time show() is called. It inflates
 * and binds the layout, lets the sheet grow to the full screen height and attaches one listener
 * object per control. Most listeners receive this dialog and can reach the owning fragment through
 * its provider.
 */
package com.brariro.android.fragment

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.brariro.android.R
import com.brariro.android.databinding.DialogRegisterBinding
import com.brariro.android.widget.StrongBottomSheetDialog

class RegisterDialog(
    val provider: RegisterDialogProvider,
    context: Context,
    themeResId: Int
) :
    StrongBottomSheetDialog(context, themeResId) {

    override fun show() {
        // Inflation happens on every show, so each call creates a fresh view with empty fields and
        // new listeners.
        val view = layoutInflater.inflate(R.layout.dialog_register, null)
        setContentView(view)
        val binding = DialogRegisterBinding.bind(view)
        setMaxHeight(ScreenUtils.getScreenHeight())


        binding.closeDialogImage.setOnClickListener(CloseDialogClickListener(this))
        binding.loginTipText.setOnClickListener (LoginTipClickListener(this))
        binding.getValidCodeButton.setOnClickListener (GetValidCodeClickListener(this, binding))
        binding.idCardFrontImage.setOnClickListener (IdCardFrontClickListener(this, binding))
        binding.idCardReserveImage.setOnClickListener (IdCardReserveClickListener(this, binding))

        //设备所在区域
        binding.orgLocationText.setOnClickListener (OrgLocationClickListener(this))
        binding.nextStepButton.setOnClickListener(RegisterClickListener(this, binding))

        //返回步骤1
        binding.dialogTitleStep2Text.setOnClickListener(RegisterStepSwitchListener(binding))
        //人脸识别
        binding.step2Button.setOnClickListener(IdentityVerifyClickListener(this, binding))
        binding.registerButton.setOnClickListener(RegisterButtonClickListener(this, binding))

        // Content and listeners are all set before the base class displays the dialog.
        super.show()
    }
}
