/*
 * Switches the dialog back to step one: it shows the step-one group and removes step two from the
 * layout.
 */
package com.brariro.android.fragment

import android.view.View
import com.brariro.android.databinding.DialogRegisterBinding

class RegisterStepSwitchListener(private val binding: DialogRegisterBinding) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        binding.step1Group.visibility = View.VISIBLE
        binding.step2Group.visibility = View.GONE
    }
}
