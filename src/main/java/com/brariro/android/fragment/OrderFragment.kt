/*
 * Shows a paged list of orders for the order status taken from the navigation arguments. Pages are
 * requested through OrderViewModel, and the returned LiveData is observed with baseObserver. Each
 * response reaches uiChange, which passes the page's list, the adapter and the refresh layout to
 * requestLoadMore. Pull-to-refresh calls onNoDataRetry, load-more requests the page held in
 * startPage, and onResume resets startPage to RetrofitService.PAGE_INDEX before requesting again.
 * Tapping a row opens OrderDetailFragment with that row's entity.
 */
package com.brariro.android.fragment

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brariro.android.R
import com.brariro.android.adapter.OrderDetailAdapter
import com.brariro.android.base.BaseFragment
import com.brariro.android.databinding.FragmentOrderBinding
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.OrderDetailEntity
import com.brariro.android.entity.ResultListEntity
import com.brariro.android.net.PageLoadMore
import com.brariro.android.net.RetrofitService
import com.brariro.android.viewModel.OrderViewModel

class OrderFragment : BaseFragment<FragmentOrderBinding>(),
    OnRefreshLoadMoreListener,
    PageLoadMore<OrderDetailEntity> {
    /**
     * Resolved on first access and then cached for the life of the fragment.
     */
    private val orderStatus: String by lazy { NavArgsLazy(OrderFragmentArgs::class, NavArgsBundleLambda(this)).value.orderStatus }
    private val orderDetailAdapter: OrderDetailAdapter by lazy {
        OrderDetailAdapter(this).apply {
            // The listener is attached once, when the adapter is created, and position indexes the
            // adapter's current data.
            setOnItemClickListener { _, _, position ->
                OrderDetailFragment.lauchFragment(this@OrderFragment, getItem(position))
            }
        }
    }

    override fun initBinding(view: View): FragmentOrderBinding {
        return FragmentOrderBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order
    }

    override fun initView() {
        hideTitleBar()
        mBinding.rvOrder.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvOrder.adapter = orderDetailAdapter
        orderDetailAdapter.setEmptyView(R.layout.layout_empty)
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun getViewModelDef(): ViewModel? {
        return ViewModelProvider(this).get(
            OrderViewModel::class.java
        )
    }

    override fun uiChange(response: BaseResponse<*>) {
        // Unchecked cast: a response routed here whose data is not a ResultListEntity throws
        // ClassCastException.
        val data = response.data as ResultListEntity<OrderDetailEntity>
        requestLoadMore(orderDetailAdapter, data.list, mBinding.refreshLayout)
    }

    override fun requestData() {
        super.requestData()
        (viewModel as OrderViewModel).getOrderList(orderStatus, startPage)
            .observe(this, baseObserver)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onNoDataRetry()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more reuses requestData with whatever startPage currently holds.
        requestData()
    }

    override fun onResume() {
        super.onResume()
        // Reload from the first page whenever the fragment becomes visible again
        startPage = RetrofitService.PAGE_INDEX
        requestData()
    }
}
