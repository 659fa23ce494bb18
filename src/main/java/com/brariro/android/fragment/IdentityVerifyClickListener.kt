/*
 * Handles the face-recognition step button of the registration dialog. It first checks that the
 * fragment holds both ID card image URLs, then that the name and ID number fields are filled. The
 * first missing item stops the handler, and the first two checks show their own toast. Once every
 * check passes, it shows the fragment's loading dialog and asks the view model for a detection
 * certificate, passing ZIMFacade meta info. The result is observed with the fragment and its
 * baseObserver.
 */
package com.brariro.android.fragment

import android.view.View
import com.aliyun.aliyunface.api.ZIMFacade
import com.blankj.utilcode.util.ToastUtils
import com.brariro.android.databinding.DialogRegisterBinding
import com.brariro.android.image.checkBlank
import com.brariro.android.image.getTextString
import com.brariro.android.viewModel.FirstInViewModel

class IdentityVerifyClickListener(private val dialog: RegisterDialog, private val binding: DialogRegisterBinding) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (dialog.provider.fragment.mIdFrontUrl.isEmpty()) {
            ToastUtils.showShort("请选择身份证人脸面")
            return
        }
        if (dialog.provider.fragment.mIdReserveUrl.isEmpty()) {
            ToastUtils.showShort("请选择身份证国徽面")
            return
        }
        if (binding.idNameText.checkBlank("请选择身份提供识别姓名")) return
        if (binding.idNumberText.checkBlank("请选择身份提供识别身份证号")) return

        dialog.provider.fragment.showLoadingDialog()
        (dialog.provider.fragment.viewModel as FirstInViewModel)
            .onGetDetectCerId(
                binding.idNameText.getTextString(),
                binding.idNumberText.getTextString(),
                ZIMFacade.getMetaInfos(dialog.provider.fragment.requireContext())
            )
            .observe(dialog.provider.fragment, dialog.provider.fragment.baseObserver)

    }
}
