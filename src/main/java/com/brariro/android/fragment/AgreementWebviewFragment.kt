/*
 * Shows an agreement-type page in a WebView. requestData reads the agreementType navigation
 * argument, sets a fixed title for it and observes the matching AgreementWebviewViewModel request
 * with baseObserver. uiChange loads a response's data as HTML. initView configures the WebView and
 * lets the page's own title replace the fixed one when it is short enough. lauchFragment navigates
 * here with the type packed into the argument bundle, and getAgreeMentType reads it back.
 */
package com.brariro.android.fragment

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.brariro.android.R
import com.brariro.android.agreement.Agreement.AgreementConstant
import com.brariro.android.base.BaseFragment
import com.brariro.android.databinding.FragmentWebviewBinding
import com.brariro.android.entity.BaseResponse
import com.brariro.android.viewModel.AgreementWebviewViewModel

class AgreementWebviewFragment : BaseFragment<FragmentWebviewBinding>() {
    /**
     * Resolved lazily by navArgs from the fragment's arguments bundle, so it is first read in
     * getAgreeMentType; that read throws if there is no arguments bundle.
     */
    private val args by navArgs<AgreementWebviewFragmentArgs>()


    override fun getLayoutId() = R.layout.fragment_webview

    override fun initBinding(view: View): FragmentWebviewBinding =
        FragmentWebviewBinding.bind(view)

    override fun initView() {
        // Page width is fitted to the screen with text zoom fixed at 100 percent; DOM storage and
        // JavaScript are on, while scripts loaded from file URLs may not reach other files or
        // origins.
        mBinding.webView.settings.apply {
//      WebView宽度是否大于网页宽度
            useWideViewPort = false
//      WebView是否以概览模式加载页面, 即缩小内容以适应屏幕宽度
            loadWithOverviewMode = true
//      开启DOM缓存 当使用localStorage等属性的时候必须打开DOM缓存
            domStorageEnabled = true
//      设置文本编码
            defaultTextEncodingName = "UTF-8"
            allowContentAccess = true
            //       加载本地文件 file:///android_asset/
            allowFileAccess = true
//       通过 file 域加载的 JavaScript 是否可以访问其他本地文件
            allowFileAccessFromFileURLs = false
//       WebView 是否允许通过 file 域加载的 JavaScript 读取其他目标 URL 内容
            allowUniversalAccessFromFileURLs = false
//       启用 JavaScript
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
//       设置字体缩放比
            textZoom = 100
        }
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                title?.let {
                    // Only titles under 30 characters replace the fixed one set in requestData: a
                    // 12-character page title is shown, a 30-character one is ignored, and a null
                    // title changes nothing.
                    if (it.length < 30) {
                        setFragmentTitle(it)
                    }
                }
            }
        }

    }

    override fun getViewModelDef(): ViewModel? =
        ViewModelProvider(this).get(AgreementWebviewViewModel::class.java)

    override fun uiChange(response: BaseResponse<*>) {
        // Throws if data is not a String, and also if it is null. The HTML is loaded as utf-8
        // text with a base URL, so it is not read as percent-encoded and "#" does not end it.
        val content = response.data as String
        mBinding.webView.loadDataWithBaseURL(
            null, content, "text/html", "utf-8", null
        )
    }

    override fun requestData() {
        super.requestData()
        // Types 0 and 2 load the same agreement under the same title; any value outside 0 to 4
        // sets no title and starts no request.
        when (getAgreeMentType()) {
            0 -> {
                setFragmentTitle("个人信息保护声明")
                (viewModel as AgreementWebviewViewModel).getUserAgreement().observe(
                    this,
                        baseObserver
                )
            }
            1 -> {
                setFragmentTitle("关于我们")
                (viewModel as AgreementWebviewViewModel).getAbout().observe(
                    this,
                        baseObserver
                )
            }
            2 -> {
                setFragmentTitle("个人信息保护声明")
                (viewModel as AgreementWebviewViewModel).getUserAgreement().observe(
                    this,
                    baseObserver
                )
            }
            3 -> {
                setFragmentTitle("隐私政策")
                (viewModel as AgreementWebviewViewModel).getPrivacy().observe(
                    this,
                    baseObserver
                )
            }
            4 -> {
                setFragmentTitle("关于注销账号")
                (viewModel as AgreementWebviewViewModel).getCancellation().observe(
                    this,
                    baseObserver
                )
            }
        }
    }

    private fun getAgreeMentType(): Int {
        return args.agreementType
    }

    companion object {
        /**
         * Packs the type into the bundle built by the generated args builder, which args reads
         * back on the destination.
         */
        fun lauchFragment(fragment: Fragment, @AgreementConstant agreeMentType: Int) {
            fragment.findNavController().navigate(
                R.id.webviewFragment,
                AgreementWebviewFragmentArgs.Builder().setAgreementType(agreeMentType).build().toBundle()
            )
        }
    }
}
