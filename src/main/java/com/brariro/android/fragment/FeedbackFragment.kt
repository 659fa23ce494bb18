/*
 * Collects a feedback type, a description and up to five photos, uploads the photos one at a time,
 * then submits the description, type and uploaded URLs. Picked paths queue in pendingPaths, and
 * uploadNext removes the head and uploads it. uiChange, reached through baseObserver, stores each
 * returned URL, refreshes the grid and starts the next upload until the queue is empty. A response
 * without a PhotoPathEntity is the submit result and closes the page. A failed upload clears the
 * queue, so later photos are dropped while those already uploaded stay.
 */
package com.brariro.android.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.brariro.android.image.pickPhotos
import com.brariro.android.R
import com.brariro.android.adapter.FeedbackPhotoAdapter
import com.brariro.android.base.BaseFragment
import com.brariro.android.databinding.FragmentFeedbackBinding
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.PhotoPathEntity
import com.brariro.android.image.checkBlank
import com.brariro.android.image.getTextString
import com.brariro.android.viewModel.FeedbackViewModel

/***
 *
 *      意见反馈：类型、问题描述、图片（逐张上传），提交
 *
 */
class FeedbackFragment : BaseFragment<FragmentFeedbackBinding>() {

    /**
     * 已上传图片的地址，按上传顺序
     */
    private val images = ArrayList<String>()

    /**
     * 选中但还没上传的图片路径，上一张上传完再传下一张
     */
    private val pendingPaths = ArrayList<String>()

    private val photoAdapter by lazy { FeedbackPhotoAdapter() }

    companion object {
        private const val MAX_PHOTOS = 5

        fun start(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.feedbackFragment)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_feedback

    override fun initBinding(view: View): FragmentFeedbackBinding = FragmentFeedbackBinding.bind(view)

    override fun getViewModelDef(): ViewModel? =
        ViewModelProvider(this).get(FeedbackViewModel::class.java)

    override fun canShowLoadingView(): Boolean = false

    override fun canShowErrorLayout(): Boolean = false

    override fun initView() {
        setFragmentTitle("意见反馈")
        setRightTextEvent("我的反馈", View.OnClickListener {
            FeedbackListFragment.launchFragment(this)
        })
        // One column per allowed photo, so five thumbnails fit in one row.
        mBinding.picList.layoutManager = GridLayoutManager(context, MAX_PHOTOS)
        mBinding.picList.adapter = photoAdapter
        mBinding.uploadPic.setOnClickListener { selectPic() }
        mBinding.submitButton.setOnClickListener { submit() }
    }

    /**
     * 类型与 FeadbackAdapter 的显示一致：1 功能需求，2 BUG，3 产品体验，4 其他；未选为 0
     */
    private fun feedbackType(): Int = when (mBinding.feedbackGroup.checkedRadioButtonId) {
        mBinding.functionNeedRadio.id -> 1
        mBinding.bugRadio.id -> 2
        mBinding.productUseRadio.id -> 3
        mBinding.othersRadio.id -> 4
        else -> 0
    }

    private fun submit() {
        val type = feedbackType()
        // Submission needs a type and a non-blank description; photos are optional, so images may
        // be empty.
        if (type == 0) {
            ToastUtils.showShort("请选择反馈类型")
            return
        }
        if (mBinding.questionDesc.checkBlank("请输入问题描述")) return
        showLoadingDialog()
        (viewModel as FeedbackViewModel)
            .onCreateFeedback(mBinding.questionDesc.getTextString(), type, images.toList())
            .observe(this, baseObserver)
    }

    //调用相册
    private fun selectPic() {
        if (images.size >= MAX_PHOTOS) {
            ToastUtils.showShort("最多上传${MAX_PHOTOS}张图片")
            return
        }
        // With 3 uploaded photos, pickPhotos is asked for at most 2 more; paths still waiting in
        // pendingPaths are not counted.
        pickPhotos(MAX_PHOTOS - images.size) {
            pendingPaths.addAll(it)
            showLoadingDialog()
            uploadNext()
        }
    }

    private fun uploadNext() {
        // Takes the oldest queued path first, so photos upload in picked order; removeAt(0) needs
        // a non-empty queue.
        val path = pendingPaths.removeAt(0)
        (viewModel as FeedbackViewModel).onUploadPhoto(path).observe(this, baseObserver)
    }

    override fun uiChange(response: BaseResponse<*>) {
        if (response.data is PhotoPathEntity) {
            images.add(response.data.url)
            // toList passes a copy, so later additions to images don't alter the adapter's list.
            photoAdapter.setData(images.toList())
            if (pendingPaths.isNotEmpty()) {
                showLoadingDialog()
                uploadNext()
            }
        } else {
            ToastUtils.showShort("提交成功")
            closeFragment()
        }
    }

    /**
     * 上传失败时丢弃剩下未上传的图片
     */
    override fun onFailedResPonse(msg: String) {
        pendingPaths.clear()
    }
}
