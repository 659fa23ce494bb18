/*
 * Shows one message handed over through navigation arguments. The companion launcher packs a
 * MessageEntity into a MessageDetailFragmentArgs bundle and navigates to this destination.
 * initView then reads it back through the lazy property to fill the title, date, content and an
 * optional image.
 */
package com.brariro.android.fragment

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavArgsLazy
import com.brariro.android.R
import com.brariro.android.base.BaseFragment
import com.brariro.android.databinding.FragmentMessageDetailBinding
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.MessageEntity
import com.brariro.android.image.ImageLoader

class MessageDetailFragment : BaseFragment<FragmentMessageDetailBinding>() {


    /**
     * Resolved from the fragment's arguments on first access and then cached, so it must not be
     * read before the arguments are attached; initView is its first reader here.
     */
    private val messageEntity by lazy {
        val args: MessageDetailFragmentArgs by NavArgsLazy(MessageDetailFragmentArgs::class, NavArgsBundleLambda(this@MessageDetailFragment))
        args.messageEntity
    }

    override fun canShowLoadingView(): Boolean {
        return false
    }

    override fun initBinding(view: View): FragmentMessageDetailBinding {
        return FragmentMessageDetailBinding.bind(view)
    }

    override fun getViewModelDef(): ViewModel? {
        TODO("Not yet implemented")
    }

    override fun initView() {
        setFragmentTitle("消息详情")
        mBinding.title.text = messageEntity.title
        mBinding.date.text = messageEntity.created_at
        mBinding.content.text = messageEntity.content
        // The image is loaded only when image_url is non-null and non-empty; otherwise picImage is
        // left as the layout defines it.
        if(!TextUtils.isEmpty(messageEntity.image_url)) ImageLoader.load(requireContext(),messageEntity.image_url,mBinding.picImage)
    }

    override fun uiChange(response: BaseResponse<*>) {
        TODO("Not yet implemented")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message_detail
    }

    companion object {
        /**
         * Builds the bundle with the same MessageDetailFragmentArgs type that messageEntity
         * decodes, so the sender and receiver stay in step. The caller's own NavController
         * performs the navigation.
         */
        fun lauchFragment(fragment: Fragment, messageDetail: MessageEntity) {
            fragment.findNavController().navigate(
                R.id.messageDetailFragment, MessageDetailFragmentArgs.Builder(messageDetail).build().toBundle()
            )
        }
    }
}
