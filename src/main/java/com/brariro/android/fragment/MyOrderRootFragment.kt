/*
 * Hosts a tabbed order list that splits orders into four status pages. initView builds four
 * OrderFragment pages, each given an order-status argument. It puts them in a ViewPager2 and links
 * that pager to a TabLayout whose tab labels come from a parallel list. showPage lets other code
 * switch the visible tab once the adapter is in place. No ViewModel or request handling is used;
 * those hooks throw instead.
 */
package com.brariro.android.fragment

import android.view.View
import androidx.lifecycle.ViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.brariro.android.R
import com.brariro.android.adapter.DevicePagerAdapter
import com.brariro.android.base.BaseFragment
import com.brariro.android.databinding.FragmentMyOrderBinding
import com.brariro.android.entity.BaseResponse

/**
 * 描述 : 我的订单界面
 */
class MyOrderRootFragment : BaseFragment<FragmentMyOrderBinding>() {
    /**
     * 获取ViewModel实体, 若不需要使用ViewModel, 请抛出异常--NotImplementedError
     */
    override fun getViewModelDef(): ViewModel? {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * UI状态改变  若不需要接口通信, 请抛出异常--NotImplementedError
     * @param response BaseResponse<T>
     */
    override fun uiChange(response: BaseResponse<*>) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * 创建binding
     * @param view View
     * @return FragmentMyOrderBinding
     */
    override fun initBinding(view: View): FragmentMyOrderBinding {
        return FragmentMyOrderBinding.bind(view)
    }

    /**
     * 初始化View
     */
    override fun initView() {
        setFragmentTitle("我的订单")
        hideRebackButton()
        //设置导航
        val topList = listOf("全部", "进行中", "完成", "结算")
        // Position i in this list must line up with topList[i], because the mediator labels tabs
        // by pager position. Each page receives its status string ("all", "processing",
        // "finished", "settle") through a Safe Args bundle.
        val adapter = DevicePagerAdapter(this, listOf(
            OrderFragment().apply { arguments = OrderFragmentArgs.Builder().setOrderStatus("all").build().toBundle() },
            OrderFragment().apply { arguments = OrderFragmentArgs.Builder().setOrderStatus("processing").build().toBundle() },
            OrderFragment().apply { arguments = OrderFragmentArgs.Builder().setOrderStatus("finished").build().toBundle() },
            OrderFragment().apply { arguments = OrderFragmentArgs.Builder().setOrderStatus("settle").build().toBundle() }
        ))
        mBinding.contentPager.adapter = adapter
        // Turning off state saving keeps ViewPager2 from restoring an earlier page state over the
        // adapter built here, so each time the view is created it starts from these fresh pages.
        mBinding.contentPager.isSaveEnabled = false
        // attach() keeps the tabs and pager in sync both ways. A tab tap moves the pager, and a
        // swipe selects the tab.
        TabLayoutMediator(mBinding.tabLayout, mBinding.contentPager) { tab, position ->
            tab.text = topList[position]
        }.attach()
    }

    /**
     * pageIndex is in topList order: 0 all, 1 processing, 2 finished, 3 settle.
     */
    fun showPage(pageIndex: Int) {
        // This only has an effect after initView has set the adapter. ViewPager2 clamps an
        // out-of-range index to the first or last page, so 7 would show the settle page.
        mBinding.contentPager.setCurrentItem(pageIndex)
    }


    /**
     * true: 加载loading, false: 不加载loading
     */
    override fun canShowLoadingView(): Boolean {
        return false
    }

    /**
     * 获取Fragment布局Id
     * @return Int
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_order
    }
}
