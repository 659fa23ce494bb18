/*
 * A base for view-binding fragments that wraps each subclass layout in a shared
 * header-and-status-bar shell and wires loading, paging, empty and error states around a
 * subclass's requests. onCreateView inflates the shell and content once and caches them, so a
 * recreated view reuses the same hierarchy and initView runs only the first time. Requests go
 * through requestData, which subclasses extend. firstIn decides whether the loading dialog shows,
 * while startPage and noMoreData drive paging. Responses reach uiChange through baseObserver, and
 * network failures from a BaseViewModel are handled by the viewModel observer.
 */
package com.brariro.android.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionFragment
import com.brariro.android.R
import com.brariro.android.entity.BaseResponse
import com.brariro.android.net.BaseObserver
import com.brariro.android.net.RetrofitService
import com.brariro.android.widget.LoadingDialog
import kotlinx.coroutines.launch
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

abstract class BaseFragment<T : ViewBinding> : ImmersionFragment() {

    /**
     * Set after the first onViewCreated and never reset, so getArgumentsData and initView run once
     * per fragment instance even when the view is destroyed and recreated.
     */
    private var isFragmentViewInit: Boolean = false

    var canShowErrorLayout = true
    /**
     * Reset to RetrofitService.PAGE_INDEX by every retry and refresh; canShowEmptyView compares
     * against the same value.
     */
    var startPage: Int = RetrofitService.PAGE_INDEX
    var limitPages: Int = RetrofitService.LIMIT_PAGES
    protected var noMoreData = false
    var firstIn = true //是否需要loading

    /**
     * Cleared in onDestroyView; onCreateView assigns it only on the first inflation, so after a
     * view recreation it stays null.
     */
    private var binding: T? = null

    protected var rootView: View? = null
    private var mContentView: View? = null
    private var flRoot: FrameLayout? = null


    /**
     * loading 对话框
     */
    protected val mLoadingDialog by lazy { LoadingDialog(requireContext()) }


    /**
     * baseObserver
     */
    val baseObserver by lazy {
        // The second lambda evaluates canShowEmptyView at call time, so it sees the startPage
        // current when a response arrives; building this observer also creates
        // mStatusLayoutManager and mLoadingDialog if they were not yet used.
        object : BaseObserver<BaseResponse<*>>({
            uiChange(this)
        }, { canShowEmptyView() },
            mStatusLayoutManager,
            mLoadingDialog, this) {

            // Keeps the base failure handling, then passes only the message to onFailedResPonse,
            // which does nothing unless overridden.
            override fun onFailedResponce(t: BaseResponse<*>) {
                super.onFailedResponce(t)
                onFailedResPonse(t.message)
            }

        }
    }

    open fun onFailedResPonse(msg: String) {
    }

    /**
     * ViewModel
     */
    val viewModel by lazy {
        // Observed with the fragment's own lifecycle, which outlives a recreated view, as the
        // lazy value does; a view model that is not a BaseViewModel, or null, throws on first access.
        getViewModelDef().apply {
            if (this is BaseViewModel<*>) {
                this.getResponseLiveData().observe(this@BaseFragment, Observer {
                    if (it.isNetException()) {
                        // Chooses the error display through the overridable canShowErrorLayout(),
                        // not the property directly; the toast and dismissal happen either way.
                        if (canShowErrorLayout()) mStatusLayoutManager.g() else onNetErrorProcess()
                        ToastUtils.showShort(getString(R.string.network_error))
                        mLoadingDialog.dismiss()
                    }
                })
            } else {
                throw Exception("viewModel must extends BaseViewModel")
            }
        }
    }


    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }


    open fun getStatusLayout(): View {
        // Reads mBinding, so the status manager must not be built before onCreateView has inflated
        // the content view.
        return mBinding.root
    }

    /**
     * 页面状态管理器
     */
    protected val mStatusLayoutManager by lazy {
        // The listener routes a to onErrorRetry and b to onNoDataRetry; c is left empty.
        StatusLayoutManager.Builder(getStatusLayout())
            .setOnStatusChildClickListener(object :
                OnStatusChildClickListener {
                override fun a(view: View) {
                    onErrorRetry()
                }

                override fun b(view: View) {
                    onNoDataRetry()
                }

                override fun c(view: View) {
                }
            }).build()
    }


    /**
     * 子类重写此方法处理数据
     */
    abstract fun uiChange(response: BaseResponse<*>)

    /**
     * Fragment 的布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化布局
     */
    protected abstract fun initView()

    /**
     * 需要数据vm
     */
    abstract fun getViewModelDef(): ViewModel?

    /**
     * 初始化binding
     */
    abstract fun initBinding(view: View): T?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Guarded so super.onViewCreated, getArgumentsData and initView run only for the first
        // view.
        if (!isFragmentViewInit) {
            super.onViewCreated(view, savedInstanceState)
            getArgumentsData()
            initView()
            isFragmentViewInit = true
        }
    }

    /**
     * When binding is null, every read calls initBinding on the cached content view again without
     * storing the result, and throws if the content view or the new binding is null.
     */
    val mBinding: T
        get() = binding ?: initBinding(mContentView!!)!!

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent, hence the lint suppression, and kept across view
        // recreation, so the header click listener is set only once.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.fragment_base, null)
            flRoot = rootView!!.findViewById(R.id.flRoot)
            mContentView = layoutInflater.inflate(getLayoutId(), null)
            flRoot?.addView(mContentView)
            binding = initBinding(mContentView!!)
            rootView?.findViewById<ImageView>(R.id.ivHeaderLeft)?.setOnClickListener {
                closeFragment()
            }
        }
        // Runs on every view creation, after rootView exists, because setStatusBarHeight
        // dereferences it.
        setStatusBarHeight()
        return rootView
    }

    open fun closeFragment() {
        // Throws if no NavController can be found for this fragment.
        NavHostFragment.findNavController(this).navigateUp()
    }

    open fun setStatusBarHeight() {
        ImmersionBar.setStatusBarView(this, rootView!!.findViewById<View>(R.id.vStatusBar))
    }

    /**
     * 设置标题
     */
    fun setFragmentTitle(title: String) {
        rootView?.findViewById<TextView>(R.id.tvHeaderTitle)?.text = title
    }

    fun setFragmentTitle(titleRes: Int) {
        rootView?.findViewById<TextView>(R.id.tvHeaderTitle)?.text = getString(titleRes)
    }

    fun hideRebackButton() {
        rootView?.findViewById<ImageView>(R.id.ivHeaderLeft)?.visibility = View.GONE
    }

    /**
     * 设置右侧文本
     */
    fun setRightTextEvent(
        title: String,
        onClickListener: View.OnClickListener? = null,
        iconId: Int = 0
    ) {
        rootView?.findViewById<TextView>(R.id.tvHeaderRight)?.apply {
            text = title
            setOnClickListener(onClickListener)
            // An iconId of 0, the default, sets no left drawable.
            setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0)
        }
    }


    /**
     * 隐藏标题栏
     */
    fun hideTitleBar() {
        rootView?.findViewById<ConstraintLayout>(R.id.flHeader)?.visibility = View.GONE
    }

    /**
     *点击错误布局
     */
    open fun onErrorRetry() {
        startPage = RetrofitService.PAGE_INDEX
        // Setting firstIn makes the following requestData show the loading dialog again.
        firstIn = true
        requestData()
    }

    open fun refreshData() {
        startPage = RetrofitService.PAGE_INDEX
        firstIn = true
        requestData()
    }


    /**
     *页面没有数据
     */
    open fun onNoDataRetry() {
        // Unlike onErrorRetry, firstIn is left unchanged, so this retry shows no loading dialog
        // once a request has already run.
        noMoreData = false
        startPage = RetrofitService.PAGE_INDEX
        requestData()
    }

    open fun loadMoreData() {

    }

    /**
     *接口调用异常状态
     */
    open fun onNetErrorProcess() {
        mStatusLayoutManager.a()
    }

    /**
     * 是否可以显示大片的错误提示
     */
    open fun canShowErrorLayout(): Boolean {
        return canShowErrorLayout
    }


    /**
     * 是否需要显示 loading
     */
    open fun canShowLoadingView(): Boolean {
        return firstIn
    }

    /**
     * 是否是第一页
     */
    open fun canShowEmptyView(): Boolean {
        // True only while startPage equals PAGE_INDEX; after a subclass advances startPage it
        // returns false, and baseObserver receives that through its lambda.
        return startPage == RetrofitService.PAGE_INDEX
    }


    protected open fun requestData() {
        // Subclass overrides that call super get this handling: the dialog shows only while
        // firstIn is true, and clearing it afterwards keeps later loads silent until a retry or
        // refresh sets it again.
        if (canShowLoadingView()) {
            mLoadingDialog.show()
        }
        firstIn = false
    }


    fun showLoadingDialog() {
        mLoadingDialog.show()
    }

    fun hideLoadingDialog() {
        mLoadingDialog.dismiss()
    }


    protected fun noMoreDate() {
        // With noMoreData set, it calls loadMoreData, which is empty by default, and shows a toast
        // instead of requesting; otherwise it calls requestData.
        if (noMoreData) {
            loadMoreData()
            ToastUtils.showShort(R.string.no_more_data)
        } else {
            requestData()
        }
    }

    open fun getArgumentsData() {

    }

    override fun onDestroyView() {
        // Drops the binding before the base class tears down the view; rootView and mContentView
        // stay cached for the next onCreateView.
        binding = null
        super.onDestroyView()
    }

    /**
     * Requests data once the lifecycle reaches RESUMED (the view exists, and a request made in onResume has
     * cleared firstIn), and only if firstIn is still true.
     */
    init {
        // Launched from the constructor on the fragment's lifecycle scope, so the block runs at
        // most once, on the first resume, and is cancelled when that lifecycle is destroyed.
        lifecycleScope.launch {
            whenResumed {
                if (firstIn) {
                    requestData()
                }
            }
        }
    }
}
