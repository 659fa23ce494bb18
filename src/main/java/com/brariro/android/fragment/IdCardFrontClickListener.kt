package com.brariro.android.fragment

import android.view.View
import com.brariro.android.databinding.DialogRegisterBinding

/**
 * Picks the ID card's face side; the upload result fills ivIdCardFront.
 */
class IdCardFrontClickListener(private val dialog: RegisterDialog, private val binding: DialogRegisterBinding) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.provider.fragment.selectPic(true, binding.idCardFrontImage)
    }
}
