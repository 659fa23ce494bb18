/*
 * Shows the user's devices in three tabs by review status (passed, reviewing, failed), each a
 * DeviceListContentFragment given its status as an argument and shown in a pager linked to a
 * TabLayout. initView builds the tabs and creates devicePageSwitch, a NavController destination
 * listener that onViewCreated adds and onDestroyView removes. Because the field is lateinit,
 * initView must assign it before onViewCreated adds it. When navigation returns to mainFragment
 * (not while firstIn is set) and MainActivity's device-page flag is on, the listener jumps the
 * pager to the reviewing tab and clears the flag.
 */
package com.brariro.android.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brariro.android.R
import com.brariro.android.base.BaseFragment
import com.brariro.android.base.MainActivity
import com.brariro.android.adapter.DevicePagerAdapter
import com.brariro.android.databinding.FragmentDeviceListBinding
import com.brariro.android.entity.BaseResponse

class DeviceListFragment : BaseFragment<FragmentDeviceListBinding>() {

    /**
     * Created in initView and registered only for as long as the view exists, since it touches
     * mBinding.
     */
    private lateinit var devicePageSwitch: NavController.OnDestinationChangedListener

    override fun initBinding(view: View): FragmentDeviceListBinding = FragmentDeviceListBinding.bind(view)


    override fun initView() {
        hideRebackButton()
        setFragmentTitle("我的设备")
        initTab()

        devicePageSwitch = NavController.OnDestinationChangedListener { _, destination, arguments ->
            //回到主页且MainActivity有标记时切换到审核中页面
            if (destination.id == R.id.mainFragment && !firstIn) {
                val main = activity as MainActivity
                if (main.isDevicePage()) {
                    // Index 1 is "审核中" (reviewing) in the title and fragment order built by
                    // initTab; false switches without the scroll animation.
                    mBinding.devicePager.setCurrentItem(1, false)
                    // Clearing the flag keeps later returns to mainFragment from forcing the
                    // reviewing tab again.
                    main.setDevicePage(false)
                }
            }
        }

    }

    /**
     * The switch listens only while the view is there. Added again with a new view, it runs at once
     * for the destination now shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findNavController().addOnDestinationChangedListener(devicePageSwitch)
    }

    override fun onDestroyView() {
        // Removed before super tears the view down, so no later destination change reaches the
        // destroyed binding.
        findNavController().removeOnDestinationChangedListener(devicePageSwitch)
        super.onDestroyView()
    }

    private fun initTab() {
        // Titles are indexed by tab position in TabConfigurator, so their order must match
        // fragmentList.
        val title = listOf("审核通过", "审核中", "审核失败")
        val fragmentList = listOf(
            DeviceListContentFragment().apply {
                arguments = DeviceListContentFragmentArgs.Builder().setStatus("success").build().toBundle()
            },
            DeviceListContentFragment().apply {
                arguments = DeviceListContentFragmentArgs.Builder().setStatus("reviewing").build().toBundle()
            },
            DeviceListContentFragment().apply {
                arguments = DeviceListContentFragmentArgs.Builder().setStatus("failed").build().toBundle()
            }
        )

        mBinding.devicePager.adapter = DevicePagerAdapter(this, fragmentList)
        // The pager saves no state of its own, so a recreated view starts from the new fragment
        // list rather than restoring the old one.
        mBinding.devicePager.isSaveEnabled = false
        TabLayoutMediator(mBinding.tabLayout, mBinding.devicePager, TabConfigurator(title)).attach()

        mBinding.addDeviceImage.setOnClickListener {
            DeviceAddOrEditFragment.lauchFragmentAdd(this)
        }
    }


    private class TabConfigurator(private val list: List<String>) :
        TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            tab.text = list[position]
            // Each tab gets a third of the screen width, so the three tabs fill it (on a 1080 px
            // wide screen each is 360 px).
            tab.view.layoutParams = LinearLayout.LayoutParams(
                ScreenUtils.getScreenWidth() / 3,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }


    /**
     * 获取View Model
     */
    override fun getViewModelDef(): ViewModel? {
        TODO("Not yet implemented")
    }

    /**
     * UI变化
     */
    override fun uiChange(response: BaseResponse<*>) {
        TODO("Not yet implemented")
    }

    override fun getLayoutId(): Int = R.layout.fragment_device_list
    override fun canShowLoadingView(): Boolean = false


}
