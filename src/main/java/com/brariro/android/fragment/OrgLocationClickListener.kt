/*
 * Starts location picking from the register dialog. It launches SelectLocationActivity for a
 * result through the fragment, so the result returns to that fragment under REQUEST_CODE.
 */
package com.brariro.android.fragment

import android.content.Intent
import android.view.View

/**
 * Opens SelectLocationActivity; FirstInFragment.onActivityResult reads province, city and area.
 */
class OrgLocationClickListener(private val dialog: RegisterDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = dialog.provider.fragment
        fragment.startActivityForResult(
            Intent(fragment.requireContext(), SelectLocationActivity::class.java),
            SelectLocationActivity.REQUEST_CODE
        )
    }
}
