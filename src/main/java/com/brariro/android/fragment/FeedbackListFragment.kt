/*
 * Shows the user's feedback as a paged list in a RecyclerView inside a refresh layout that
 * supports both pull-to-refresh and load-more. requestData asks the view model for page startPage
 * and observes the result with baseObserver. uiChange passes the returned list, the shared adapter
 * and the refresh layout to requestLoadMore, then sets the empty view. Load-more calls requestData
 * again, while pull-to-refresh goes through the base class's onNoDataRetry.
 */
package com.brariro.android.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brariro.android.R
import com.brariro.android.adapter.FeadbackAdapter
import com.brariro.android.base.BaseFragment
import com.brariro.android.databinding.FragmentFeedbackListBinding
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.FeedbackEntity
import com.brariro.android.entity.ResultListEntity
import com.brariro.android.net.PageLoadMore
import com.brariro.android.viewModel.FeedbackListViewModel

/***
 *
 *      我的反馈
 *
 *
 */
class FeedbackListFragment : BaseFragment<FragmentFeedbackListBinding>() , OnRefreshLoadMoreListener ,
    PageLoadMore<FeedbackEntity> {

    /**
     * Lazy, so initView and uiChange share one adapter instance that is created on first use.
     */
    private val adapterDelegate = lazy { FeadbackAdapter() }


    companion object Launcher {
        /**
         * Opens this screen by navigating the given fragment's NavController to the
         * feedbackListFragment destination.
         */
        fun launchFragment(fragment: Fragment) {
            fragment.findNavController()
                .navigate(R.id.feedbackListFragment)
        }
    }

    override fun initBinding(view: View): FragmentFeedbackListBinding {
        return FragmentFeedbackListBinding.bind(view)
    }

    override fun initView() {
        setFragmentTitle("我的反馈")
        mBinding.feedbackList.layoutManager = LinearLayoutManager(context)
        mBinding.feedbackList.adapter = getFeedbackAdapter()
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun getViewModelDef(): ViewModel? {
        // Scoped to this fragment, so the view model is kept across configuration changes while
        // the fragment lives.
        return ViewModelProvider(this)[FeedbackListViewModel::class.java]
    }

    override fun uiChange(response: BaseResponse<*>) {
        // Expects response.data to be a ResultListEntity of FeedbackEntity; its list goes to
        // requestLoadMore together with the shared adapter and the refresh layout.
        requestLoadMore(
            getFeedbackAdapter(),
            (response.data as ResultListEntity<FeedbackEntity>).list,
            mBinding.refreshLayout)
        // Set after each result, so the adapter shows layout_empty whenever it ends up with no
        // items.
        getFeedbackAdapter().setEmptyView(R.layout.layout_empty)
    }

    /**
     * The base class runs its own steps first. The list request then asks for startPage, which
     * is why loading more calls this.
     */
    override fun requestData() {
        super.requestData()
        (viewModel as FeedbackListViewModel)
            .onGetFeedbackList(startPage)
            .observe(this, baseObserver)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh goes through onNoDataRetry instead of calling requestData directly.
        onNoDataRetry()
    }

    /**
     * Loading more asks for the next page, startPage.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestData()
    }

    private fun getFeedbackAdapter(): FeadbackAdapter{
        return adapterDelegate.value
    }

    override fun getLayoutId(): Int = R.layout.fragment_feedback_list
}
