/*
 * Shows the settings screen, with rows for push settings, feedback, agreement pages, account
 * cancellation, cache clearing and the version name. Logout and cache clearing first ask for
 * confirmation in an XPopup dialog. Logout sends the request from SettingViewModel and hands the
 * result to baseObserver; uiChange then clears the stored login and returns to the first-in
 * screen. Cache clearing runs DataCleanManager, then resets the shown size after a short delay.
 */
package com.brariro.android.fragment

import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.brariro.android.LoginInstance
import com.brariro.android.base.BaseFragment
import com.brariro.android.databinding.FragmentSettingBinding
import com.brariro.android.entity.BaseResponse
import com.brariro.android.image.DataCleanManager
import com.brariro.android.image.SystemSettingsLauncher
import com.brariro.android.viewModel.SettingViewModel
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brariro.android.R

/**
 * 描述 : 设置页
 */
class SettingFragment : BaseFragment<FragmentSettingBinding>() {
    /**
     * 获取ViewModel实体, 若不需要使用ViewModel, 请抛出异常--NotImplementedError
     */
    override fun getViewModelDef(): ViewModel? {
        return ViewModelProvider(this)[SettingViewModel::class.java]
    }

    /**
     * UI状态改变  若不需要接口通信, 请抛出异常--NotImplementedError
     * @param response BaseResponse<T>
     */
    override fun uiChange(response: BaseResponse<*>) {
        // The response is never read, so any call here is handled as a finished logout. The
        // fragment closes, stored login data is cleared, and navigation goes to the first-in
        // screen.
        ToastUtils.showShort("退出登录成功")
        closeFragment()
        LoginInstance.instance.cleanLoginInfo()
        findNavController().navigate(R.id.firstInFragment)

        //将首次进入界面设为导航图的起点
        val navGraph = findNavController().graph
        // Making the first-in screen the graph's start destination means later navigation treats
        // it as the root, not the page that was the start before logout.
        navGraph.setStartDestination(R.id.firstInFragment)
    }

    /**
     * 创建binding
     * @param view View
     * @return FragmentSettingBinding
     */
    override fun initBinding(view: View): FragmentSettingBinding {
        return FragmentSettingBinding.bind(view)
    }

    /**
     * 获取Fragment布局Id
     * @return Int
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }

    /**
     * true: 加载loading, false: 不加载loading
     */
    override fun canShowLoadingView(): Boolean {
        return false
    }

    /**
     * 初始化View
     */
    override fun initView() {
        setFragmentTitle("设置")
        hideRebackButton()
        // The right-hand title action with the logout icon opens the logout confirmation instead
        // of logging out at once.
        setRightTextEvent("退出", { logout() }, R.drawable.ic_logout)
        mBinding.itemPushSetting.setOnClickListener {
            SystemSettingsLauncher.openSystemSettings(requireActivity())
        }

        mBinding.itemFeedback.setOnClickListener {
            FeedbackFragment.start(this)
        }
        mBinding.itemUserAgreement.setOnClickListener {
            AgreementWebviewFragment.lauchFragment(this, 0)
        }

        mBinding.itemPrivacy.setOnClickListener {
            AgreementWebviewFragment.lauchFragment(this, 3)
        }

        mBinding.itemAboutUs.setOnClickListener {
            AgreementWebviewFragment.lauchFragment(this, 1)
        }

        mBinding.itemCancellation.setOnClickListener {
            AgreementWebviewFragment.lauchFragment(this, 4)
        }

        // The cache size is read only once, when the view is built. It changes again only when
        // clearCache sets it to "0K".
        mBinding.itemClearCache.setRightText(DataCleanManager.getTotalCacheSize(requireContext()))
        mBinding.itemClearCache.setRightTextColor(R.color.colorMain)
        mBinding.itemClearCache.setOnClickListener {
            clearCache()
        }

        mBinding.itemVersionInfo.setRightText(AppUtils.getAppVersionName())
    }

    private fun logout() {
        XPopup.Builder(requireContext()).asConfirm("", "您确定要退出登录当前账户吗") {
            // The request is made only when the user confirms. Its result is observed with the
            // fragment as lifecycle owner and is handled by baseObserver from BaseFragment.
            val request = (viewModel as SettingViewModel).loginOut()
            request.observe(this@SettingFragment, baseObserver)
        }.show()
    }

    private fun clearCache(){
        XPopup.Builder(requireContext()).asConfirm("", "您确定要清除缓存吗") {
            showLoadingDialog()
            // Clearing runs on the calling thread before the delayed post. The 666 ms delay only
            // keeps the loading dialog visible, and the label is set to "0K" without measuring the
            // cache again.
            DataCleanManager.clearAllCache(requireContext())
            mBinding.itemClearCache.postDelayed({
                hideLoadingDialog()
                mBinding.itemClearCache.setRightText("0K")
            }, 666L)

        }.show()
    }
}
