/*
 * Decides the first screen at launch. With a stored login, it requests user info: success opens
 * the main page, and a rejection or network error opens the first-in page. Without a stored login,
 * it opens the first-in page directly. Every route pops the splash page and makes the target the
 * graph's start destination, so back does not return to splash.
 */
package com.brariro.android.fragment

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.SPStaticUtils
import com.gyf.immersionbar.ImmersionBar
import com.brariro.android.LoginInstance
import com.brariro.android.R
import com.brariro.android.base.BaseFragment
import com.brariro.android.databinding.FragmentSplashBinding
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.UserInfoEntity
import com.brariro.android.viewModel.SplashViewModel

/**
 * 启动页：有保存的 token 时用它获取用户信息，成功进入主页；没有 token 或 token 被拒绝时进入首次进入页
 */
class SplashFragment : BaseFragment<FragmentSplashBinding>() {

    override fun getLayoutId() = R.layout.fragment_splash

    override fun initBinding(view: View): FragmentSplashBinding = FragmentSplashBinding.bind(view)

    override fun getViewModelDef(): ViewModel? =
        ViewModelProvider(this).get(SplashViewModel::class.java)

    override fun canShowLoadingView(): Boolean = false

    override fun canShowErrorLayout(): Boolean = false

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun initView() {
        hideTitleBar()
        if (LoginInstance.instance.hasLastLogin()) {
            (viewModel as SplashViewModel).onGetUserInfo().observe(this, baseObserver)
        } else {
            openPage(R.id.firstInFragment)
        }
    }

    /**
     * 保存的 token 有效：记下 token 和用户信息后进入主页
     */
    override fun uiChange(response: BaseResponse<*>) {
        // Copies the stored token into the in-memory session together with the returned user info.
        LoginInstance.instance.loginToken = SPStaticUtils.getString(LoginInstance.TOKEN)
        // Assumes the response data is a UserInfoEntity; any other type throws ClassCastException.
        LoginInstance.instance.userInfo = response.data as UserInfoEntity
        openPage(R.id.mainFragment)
    }

    /**
     * token 被拒绝：401 时 BaseObserver 已经转到首次进入页，其余情况在这里转过去
     */
    override fun onFailedResPonse(msg: String) {
        // Navigates only while splash is still current, so a destination change already made
        // elsewhere is not repeated.
        if (findNavController().currentDestination?.id == R.id.splashFragment) {
            LoginInstance.instance.cleanLoginInfo()
            openPage(R.id.firstInFragment)
        }
    }

    /**
     * 网络不通时也进入首次进入页
     */
    override fun onNetErrorProcess() {
        // Unlike onFailedResPonse, this keeps the saved login, so a network failure does not clear
        // the token.
        openPage(R.id.firstInFragment)
    }

    /**
     * 启动页出栈，目标页同时设为导航图的起点
     */
    private fun openPage(destination: Int) {
        // Inclusive popUpTo of splashFragment removes the splash page from the back stack as the
        // target is pushed.
        findNavController().navigate(
            destination,
            null,
            NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build()
        )
        // After this, the graph's start no longer points at splash.
        findNavController().graph.startDestination = destination
    }
}
