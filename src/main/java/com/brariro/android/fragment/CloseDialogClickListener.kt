package com.brariro.android.fragment

import android.view.View

/**
 * Closes the register dialog; the next show inflates a fresh layout.
 */
class CloseDialogClickListener(private val dialog: RegisterDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
