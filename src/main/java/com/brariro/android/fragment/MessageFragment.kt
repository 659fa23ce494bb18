/*
 * Shows the user's message centre as a paged list grouped under date headers, with
 * pull-to-refresh, load-more, deleting one message and deleting all. Page requests go through
 * MessageViewModel and come back through baseObserver into uiChange, which fills messageList and
 * advances startPage. Every change to messageList is followed by sortMessage, which rebuilds the
 * header/child nodes the adapter shows. Adapter callbacks share the tapped message through
 * messageEntity.
 */
package com.brariro.android.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brariro.android.R
import com.brariro.android.adapter.MessageNodeAdapter
import com.brariro.android.base.BaseFragment
import com.brariro.android.base.MainActivity
import com.brariro.android.databinding.FragmentMessageBinding
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.MessageEntity
import com.brariro.android.entity.MessageHeadEntity
import com.brariro.android.entity.ResultListEntity
import com.brariro.android.net.BaseObserver
import com.brariro.android.net.PageLoadMore
import com.brariro.android.net.RetrofitService
import com.brariro.android.viewModel.MessageViewModel

/**
 * @Description    消息中心
 */
class MessageFragment : BaseFragment<FragmentMessageBinding>(),
    OnRefreshLoadMoreListener, PageLoadMore<MessageEntity> {

    /**
     * Flat list of loaded messages in server order, and the only source sortMessage groups from.
     */
    private val messageList = mutableListOf<MessageEntity>()
    /**
     * The first lambda handles deleting a single message and the second handles tapping a message.
     */
    private val messageNodeAdapter by lazy {
        MessageNodeAdapter(
            { v ->
                messageEntity =  v
                if (messageEntity != null) {
                    deleteMessageById()
                    showLoadingDialog()
                    (viewModel as MessageViewModel).deleteMessageById(messageEntity!!.id).observe(this, BaseObserver({
                        // The lookup relies on MessageEntity equality; -1 means the message is no
                        // longer in the list, so nothing is removed and no toast appears.
                        val indexOf = messageList.indexOf(messageEntity!!)
                        if (indexOf > -1){
                            messageList.removeAt(indexOf)
                            sortMessage()
                            ToastUtils.showShort("删除成功")
                        }
                    }, FalseResultLambda, mStatusLayoutManager, mLoadingDialog, this))
                }
            },
            {
                messageEntity = it
                messageEntity?.let {
                    // For type 1 with an order, the order status picks the MainActivity order tab:
                    // "finished" gives 2, "processing" gives 1, and "settling" or "settled" give
                    // 3. A null status becomes "all", matches no branch and leaves the index
                    // unchanged.
                    if (it.type == 1) {
                        if(it.order != null) {
                            (activity as MainActivity).setShowOrderPage(true)
                            when (it.order?.status ?: "all") {
                                "finished" -> (activity as MainActivity).setOrderPageIndex(2)
                                "processing" -> (activity as MainActivity).setOrderPageIndex(1)
                                "settling", "settled" -> (activity as MainActivity).setOrderPageIndex(3)
                            }
                            // Pops this screen after the order page flags have been set on
                            // MainActivity.
                            findNavController().navigateUp()
                        }
                    } else {
                        // Every other message type opens its detail screen with the tapped entity.
                        MessageDetailFragment.lauchFragment(this, it)
                    }
                }
            }
        )
    }
    /**
     * Message most recently tapped or deleted; each adapter lambda writes it before reading it.
     */
    private var messageEntity: MessageEntity? = null

    override fun initView() {
        setFragmentTitle("消息中心")
        // The title-bar action has no text, only the delete icon. The confirmation dialog appears
        // only when messages are loaded.
        setRightTextEvent("", View.OnClickListener {
            if (messageList.isNotEmpty()) {
                XPopup.Builder(requireContext())
                    .asConfirm("", "您确定要删除所有消息吗", object : OnConfirmListener {
                        override fun onConfirm() {
                            requestData()
                            (viewModel as MessageViewModel).deleteAllMessage().observe(this@MessageFragment, baseObserver)
                        }
                    }).show()
            } else {
                ToastUtils.showShort("您暂无可删除的消息")
            }
        }, R.drawable.ic_delete_gray)
        mBinding.messageList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.messageList.adapter = messageNodeAdapter
        messageNodeAdapter.setEmptyView(R.layout.layout_empty)
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * The ViewModel is scoped to this fragment.
     */
    override fun getViewModelDef(): ViewModel? =
        ViewModelProvider(this).get(MessageViewModel::class.java)

    /**
     * Any response whose data is not a ResultListEntity is treated as the delete-all result and
     * clears the list.
     */
    override fun uiChange(response: BaseResponse<*>) {
        if (response.data is ResultListEntity<*>){
            (response.data as ResultListEntity<MessageEntity>).apply {
                // A startPage equal to RetrofitService.PAGE_INDEX marks a first-page load, which
                // replaces the list. For example, with limitPages 10 and 7 rows returned, the
                // refresh ends with "no more data".
                when (startPage) {
                    RetrofitService.PAGE_INDEX -> {
                        messageList.clear()
                        messageList.addAll(list)
                        if (messageList.size < limitPages){
                            mBinding.refreshLayout.finishRefreshWithNoMoreData()
                        }else{
                            mBinding.refreshLayout.finishRefresh()
                        }
                    }
                    else -> {
                        // A later page is appended, and a page shorter than limitPages ends
                        // loading with "no more data".
                        messageList.addAll(list)
                        if (list.size < limitPages){
                            ToastUtils.showShort(R.string.no_more_data)
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }else{
                            mBinding.refreshLayout.finishLoadMore()
                        }
                    }
                }
                // Advanced after every list page, so the next requestData asks for the following
                // page.
                startPage += 1
                sortMessage()
            }
        }else{
            messageList.clear()
            messageNodeAdapter.setNewData(mutableListOf())
            ToastUtils.showShort("删除成功")
        }
    }

    /**
     * Only adjacent messages with equal created_at share a header. For example, A, A, B, A gives
     * three headers: A with 2, B with 1, A with 1.
     */
    private fun sortMessage() {
        if (messageList.isNotEmpty()) {
            var node = messageList[0]
            val sortMessageList = mutableListOf<MessageHeadEntity>()
            sortMessageList.add(MessageHeadEntity(node.created_at, mutableListOf()))
            messageList.forEach {
                if (it.created_at == node.created_at) {
                    sortMessageList[sortMessageList.size - 1].childNode?.add(it)
                } else {
                    node = it
                    sortMessageList.add(MessageHeadEntity(node.created_at, mutableListOf()))
                    sortMessageList[sortMessageList.lastIndex].childNode?.add(it)
                }
            }
            // The adapter receives a new list built from the grouped headers.
            messageNodeAdapter.setNewData(sortMessageList.toMutableList())
        } else {
            messageNodeAdapter.setNewData(mutableListOf())
        }
    }

    private fun deleteMessageById() {
    }

    /**
     * Navigates to the messageFragment destination from the given fragment.
     */
    companion object{
        fun lauchFragment(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.messageFragment)
        }
    }

    override fun initBinding(view: View): FragmentMessageBinding = FragmentMessageBinding.bind(view)

    /**
     * The result reaches uiChange through baseObserver.
     */
    override fun requestData() {
        super.requestData()
        (viewModel as MessageViewModel).getMessageList(startPage).observe(this, baseObserver)
    }

    /**
     * A pull-to-refresh goes through the base class's onNoDataRetry instead of calling requestData
     * directly.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onNoDataRetry()
    }

    /**
     * Load-more requests the page at the current startPage, which uiChange has already advanced.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestData()
    }

    override fun getLayoutId(): Int = R.layout.fragment_message

}
