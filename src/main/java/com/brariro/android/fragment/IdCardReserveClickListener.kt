package com.brariro.android.fragment

import android.view.View
import com.brariro.android.databinding.DialogRegisterBinding

/**
 * Picks the ID card's emblem side; the upload result fills ivIdCardReserve.
 */
class IdCardReserveClickListener(private val dialog: RegisterDialog, private val binding: DialogRegisterBinding) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.provider.fragment.selectPic(false, binding.idCardReserveImage)
    }
}
