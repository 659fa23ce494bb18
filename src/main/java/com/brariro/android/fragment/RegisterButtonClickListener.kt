package com.brariro.android.fragment

import android.view.View
import com.brariro.android.databinding.DialogRegisterBinding
import com.brariro.android.image.checkBlank
import com.brariro.android.image.getTextString
import com.brariro.android.viewModel.FirstInViewModel

/**
 * Step three: fills registerFields and checks the bank account. With iscode set, a passed check
 * makes FirstInFragment.uiChange call onRegiste.
 */
class RegisterButtonClickListener(private val dialog: RegisterDialog, private val binding: DialogRegisterBinding) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (binding.bankNameEdit.checkBlank("请输入开户银行")) return
        if (binding.bankNumberEdit.checkBlank("请输入银行卡号")) return

        val fragment = dialog.provider.fragment
        // phone, password, real name, id number, bank name, account number
        fragment.registerFields = mutableListOf(
            binding.phoneEdit.getTextString(),
            binding.passwordEdit.getTextString(),
            fragment.realname,
            fragment.realid,
            binding.bankNameEdit.getTextString(),
            binding.bankNumberEdit.getTextString()
        )
        fragment.showLoadingDialog()
        fragment.iscode = true
        (fragment.viewModel as FirstInViewModel)
            .onCheckBank(binding.bankNumberEdit.getTextString(), fragment.realname, fragment.realid)
            .observe(fragment, fragment.baseObserver)
    }
}
