/*
 * Lists the devices for the status in the navigation arguments, page by page. Pages are loaded
 * through DeviceListViewModel and passed to requestLoadMore with the refresh layout.
 * Pull-to-refresh and every resume after the first reset startPage to PAGE_INDEX before
 * requesting, while load-more requests startPage as it stands. Tapping a row stores the device in
 * selectedDevice and shows a dialog that DeviceDetailDialogCreator builds once; dialogView and
 * deviceInfo return the detail view and the chosen device.
 */
package com.brariro.android.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brariro.android.R
import com.brariro.android.adapter.DeviceStatusAdapter
import com.brariro.android.base.BaseFragment
import com.brariro.android.databinding.FragmentDeviceListContentBinding
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.DeviceInfoEntity
import com.brariro.android.entity.ResultListEntity
import com.brariro.android.net.PageLoadMore
import com.brariro.android.net.RetrofitService
import com.brariro.android.viewModel.DeviceListViewModel

/**
 * 我的设备中的一页：按审核状态 status 分页列出设备，点击设备弹出详情对话框
 */
class DeviceListContentFragment : BaseFragment<FragmentDeviceListContentBinding>(),
    OnRefreshLoadMoreListener,
    PageLoadMore<DeviceInfoEntity> {

    /**
     * NavArgsLazy parses the arguments bundle on first access, so status is read only when first
     * used.
     */
    private val args by NavArgsLazy(DeviceListContentFragmentArgs::class, NavArgsBundleLambda(this))

    /**
     * success / reviewing / failed
     */
    val status: String
        get() = args.status

    /**
     * 最近点击的设备，详情对话框显示它
     */
    private var selectedDevice: DeviceInfoEntity? = null

    /**
     * Set true at the end of every onResume, so only the first resume sees false.
     */
    private var resumedBefore = false

    /**
     * Inflated with a null parent, so the root's layout params in dialog_device_detail are not
     * applied at inflation.
     */
    private val detailView: View by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.dialog_device_detail, null)
    }

    // Built once: the dialog takes detailView as its content.
    private val detailDialog by lazy { DeviceDetailDialogCreator(this)() }

    private val deviceStatusAdapter: DeviceStatusAdapter by lazy {
        DeviceStatusAdapter().apply {
            // The item is read at click time, so after a refresh the dialog shows whichever device
            // is now at that row.
            setOnItemClickListener { _, _, position ->
                selectedDevice = getItem(position)
                detailDialog.show()
            }
        }
    }

    fun dialogView(): View = detailView

    fun deviceInfo(): DeviceInfoEntity? = selectedDevice

    /**
     * 重新编辑审核失败的设备
     */
    fun reEdit(info: DeviceInfoEntity?) {
        // The dialog closes even when info is null; only a non-null device opens the edit page.
        detailDialog.dismiss()
        info?.let { DeviceAddOrEditFragment.lauchFragmentEdit(this, it) }
    }

    override fun initBinding(view: View): FragmentDeviceListContentBinding =
        FragmentDeviceListContentBinding.bind(view)

    override fun getLayoutId(): Int = R.layout.fragment_device_list_content

    override fun initView() {
        hideTitleBar()
        mBinding.deviceListRecycler.layoutManager = LinearLayoutManager(requireContext())
        mBinding.deviceListRecycler.adapter = deviceStatusAdapter
        // Shown in place of the list when this status has no devices.
        deviceStatusAdapter.setEmptyView(R.layout.layout_empty)
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun getViewModelDef(): ViewModel? =
        ViewModelProvider(this).get(DeviceListViewModel::class.java)

    override fun uiChange(response: BaseResponse<*>) {
        // Unchecked cast: every response reaching uiChange here is taken as a device page list.
        val data = response.data as ResultListEntity<DeviceInfoEntity>
        requestLoadMore(deviceStatusAdapter, data.list, mBinding.refreshLayout)
    }

    override fun requestData() {
        super.requestData()
        (viewModel as DeviceListViewModel).onGetDeviceList(status, startPage, limitPages)
            .observe(this, baseObserver)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh restarts at the first page; onLoadMore leaves startPage as it is and
        // requests it.
        startPage = RetrofitService.PAGE_INDEX
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestData()
    }

    override fun onResume() {
        super.onResume()
        // BaseFragment makes the first request; back on this page, from another tab or from adding
        // or editing a device, the list starts again from page 1.
        if (resumedBefore) {
            startPage = RetrofitService.PAGE_INDEX
            requestData()
        }
        resumedBefore = true
    }
}
