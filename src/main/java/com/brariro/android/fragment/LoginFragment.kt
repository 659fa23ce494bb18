/*
 * Supplies the fragment_login layout and its generated view binding to BaseFragment. initView sets
 * up nothing, so the screen shows only what the layout itself declares.
 */
package com.brariro.android.fragment

import android.view.View
import androidx.lifecycle.ViewModel
import com.brariro.android.R
import com.brariro.android.base.BaseFragment
import com.brariro.android.databinding.FragmentLoginBinding
import com.brariro.android.entity.BaseResponse

class LoginFragment : BaseFragment<FragmentLoginBinding>() {

    override fun initBinding(view: View): FragmentLoginBinding = FragmentLoginBinding.bind(view)

    override fun getLayoutId() = R.layout.fragment_login

    override fun getViewModelDef(): ViewModel? {
        TODO("Not yet implemented")
    }

    override fun uiChange(response: BaseResponse<*>) {
        TODO("Not yet implemented")
    }

    override fun initView() {
    }
}
