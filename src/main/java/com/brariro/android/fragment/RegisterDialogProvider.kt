/*
 * Factory that creates a RegisterDialog for the fragment with the bottom sheet style, so touching
 * outside it does not dismiss it.
 */
package com.brariro.android.fragment

import com.brariro.android.R

class RegisterDialogProvider(val fragment: FirstInFragment) : () -> RegisterDialog {
    override fun invoke(): RegisterDialog {
        return RegisterDialog(this, fragment.requireContext(), R.style.BottomSheetDialog).apply {
            setCanceledOnTouchOutside(false)
        }
    }
}
