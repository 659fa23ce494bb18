/*
 * Holds shared paging logic for list screens. Each page either replaces the adapter data (first
 * page) or is appended to it. The refresh layout is then finished, with or without the
 * no-more-data state.
 */
package com.brariro.android.net

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.brariro.android.R

/**
 * Description: 加载更多
 **/
interface PageLoadMore<T> {

    /**
     * The page being loaded, compared with RetrofitService.PAGE_INDEX to tell a refresh from a
     * load-more.
     */
    var startPage :Int
    var limitPages :Int

    /**
     * 列表请求处理
     */
    fun requestLoadMore(
        adapter: BaseQuickAdapter<T, *>,
        dataList: MutableList<T>,
        refreshLayout: RefreshLayout
    ) {
        if (startPage == RetrofitService.PAGE_INDEX) {
            adapter.setNewData(dataList)
            // A page shorter than limitPages is the last one. For example, with limitPages 10,
            // seven items ends paging, while exactly ten keeps loading enabled.
            if (dataList.size < limitPages) {
                refreshLayout.finishRefreshWithNoMoreData()
            } else {
                refreshLayout.finishRefresh()
            }
        } else {
            adapter.addData(dataList)
            if (dataList.size < limitPages) {
                ToastUtils.showShort(R.string.no_more_data)
                refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                refreshLayout.finishLoadMore()
            }

        }
        // This rises after every response, so a refresh must reset startPage to PAGE_INDEX first.
        startPage++

    }
}
