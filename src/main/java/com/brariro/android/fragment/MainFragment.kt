/*
 * Hosts the four bottom tabs in a ViewPager2 with swiping turned off, so pages change only through
 * the TabLayout. Tab views are built by position from navTitles and navIcons, and the page list
 * follows the same order. MainActivity holds a one-shot flag and a sub-page index. onResume
 * consumes that flag to jump to the order tab and calls showPage on the retained orderFragment.
 */
package com.brariro.android.fragment

import android.view.View
import androidx.lifecycle.ViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.brariro.android.R
import com.brariro.android.adapter.DevicePagerAdapter
import com.brariro.android.base.BaseFragment
import com.brariro.android.base.MainActivity
import com.brariro.android.databinding.FragmentMainBinding
import com.brariro.android.databinding.ItemNavigationBinding
import com.brariro.android.entity.BaseResponse

/**
 * 描述 : 主页面，底部四个导航：设备、订单、我的、设置
 */
class MainFragment : BaseFragment<FragmentMainBinding>() {

    /**
     * Kept as a field, unlike the other pages, so onResume can call showPage on the same instance
     * the pager holds.
     */
    private val orderFragment = MyOrderRootFragment()

    /**
     * Indexed by tab position; both lists must stay in step with the page list in initView.
     */
    private val navTitles = listOf("设备", "订单", "我的", "设置")
    private val navIcons = listOf(
        R.drawable.ic_nav_device,
        R.drawable.ic_nav_order,
        R.drawable.ic_nav_info,
        R.drawable.ic_nav_setting
    )

    /**
     * 获取ViewModel实体, 若不需要使用ViewModel, 请抛出异常--NotImplementedError
     */
    override fun getViewModelDef(): ViewModel? {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * UI状态改变  若不需要接口通信, 请抛出异常--NotImplementedError
     */
    override fun uiChange(response: BaseResponse<*>) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun initBinding(view: View): FragmentMainBinding = FragmentMainBinding.bind(view)

    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun canShowLoadingView(): Boolean = false

    override fun initView() {
        hideTitleBar()
        // Page order must match navTitles; the order page sits at index 1.
        mBinding.contentPager.adapter = DevicePagerAdapter(
            this,
            listOf(DeviceListFragment(), orderFragment, UserInfoFragment(), SettingFragment())
        )
        // All four pages are kept, so the order page exists when a message switches to it.
        mBinding.contentPager.offscreenPageLimit = 3
        // Swiping is off; only tab taps switch pages.
        mBinding.contentPager.isUserInputEnabled = false
        // The view system does not restore the pager's state, so after recreation it starts at the
        // first tab.
        mBinding.contentPager.isSaveEnabled = false
        // The two false arguments turn off auto-refresh and smooth scrolling, so a tab tap jumps
        // straight to its page.
        TabLayoutMediator(mBinding.tabLayout, mBinding.contentPager, false, false) { tab, position ->
            val item = ItemNavigationBinding.inflate(layoutInflater, mBinding.tabLayout, false)
            item.text.text = navTitles[position]
            item.icon.setImageResource(navIcons[position])
            tab.customView = item.root
        }.attach()
    }

    /**
     * 回到主页且MainActivity有标记时切换到订单页的对应子页；只有显示中的主页会走到这里
     */
    override fun onResume() {
        super.onResume()
        val main = activity as MainActivity
        if (main.isShowOrderPage()) {
            // The flag is cleared first so the jump happens once; a later resume stays on whatever
            // tab is showing.
            main.setShowOrderPage(false)
            // Jumps with no animation; index 1 is the order page.
            mBinding.contentPager.setCurrentItem(1, false)
            orderFragment.showPage(main.getOrderPageIndex())
        }
    }
}
