package com.brariro.android.fragment

import android.view.View

/**
 * Opens the personal information statement (type 0); the dialog is closed so the page is not
 * covered.
 */
class LoginTipClickListener(private val dialog: RegisterDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        AgreementWebviewFragment.lauchFragment(dialog.provider.fragment, 0)
    }
}
