/*
 * Shows the user record held by LoginInstance.instance as a profile page with organization
 * details, and links to the message, organization edit and profile edit screens. initView wires
 * the title bar and buttons, then registers a NavController listener. Each time navigation reaches
 * mainFragment while this fragment is added, updateOrgInfoVisibility fills the text views through
 * bindUserInfoToViews. It then shows or hides the organization sections and the edit entry
 * according to which organization fields are blank. The record is read once, lazily, so every
 * refresh reads the same object.
 */
package com.brariro.android.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.SizeUtils
import com.brariro.android.LoginInstance
import com.brariro.android.R
import com.brariro.android.base.BaseFragment
import com.brariro.android.databinding.FragmentInfoBinding
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.UserInfoEntity
import com.brariro.android.image.ImageLoader

class UserInfoFragment : BaseFragment<FragmentInfoBinding>() {

    /**
     * Read on first access and kept for the fragment's lifetime. When it is null, every userInfo?.
     * read below yields null, and each blank check below handles that null in its own way.
     */
    private val userInfo: UserInfoEntity? by lazy {
        LoginInstance.instance.userInfo
    }

    override fun initBinding(view: View): FragmentInfoBinding = FragmentInfoBinding.bind(view)

    override fun getLayoutId() = R.layout.fragment_info

    override fun getViewModelDef(): ViewModel? {
        TODO("Not yet implemented")
    }

    override fun uiChange(response: BaseResponse<*>) {
        TODO("Not yet implemented")
    }

    override fun canShowLoadingView(): Boolean = false

    override fun initView() {
        setFragmentTitle("我的信息")
        hideRebackButton()
        // Empty text with the ic_message drawable gives an icon-only right action that opens
        // MessageFragment from this fragment.
        setRightTextEvent(
            "",
            View.OnClickListener {
                MessageFragment.lauchFragment(this)
            },
            R.drawable.ic_message
        )
        mBinding.editOrgInfo.setOnClickListener {
            findNavController().navigate(R.id.companyInfoFragment)
        }
        mBinding.editButton.setOnClickListener {
            findNavController().navigate(R.id.userInfoEditFragment)
        }

        // 返回主页面时刷新机构信息
        findNavController().addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            // Refreshes only when navigation lands on mainFragment and isAdded is also true;
            // other destinations leave the views unchanged.
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                // NavController calls a newly added listener at once with its current destination,
                // so this also does the first fill. The isAdded check keeps requireContext in the
                // refresh from throwing once the fragment is detached.
                if (destination.id == R.id.mainFragment && isAdded) {
                    updateOrgInfoVisibility()
                }
            }
        })
    }

    private fun updateOrgInfoVisibility() {
        //更新绑定信息至控件
        bindUserInfoToViews()

        // 检查 company_address 是否为空白
        val companyAddress = userInfo?.company_address
        // Only a non-null blank address takes the early return: with address "" the edit entry
        // shows, the license and org views hide, and the name, number and edit checks below are
        // skipped. A null address, or a null userInfo, falls through.
        if (companyAddress != null && companyAddress.isBlank()) {
            // 如果 company_address 为空白，显示编辑入口并隐藏机构信息控件
            mBinding.editOrgInfo.visibility = View.VISIBLE
            mBinding.businessLicenseTitle.visibility = View.GONE
            mBinding.businessLicenseLayout.visibility = View.GONE
            mBinding.orgInfo.visibility = View.GONE
            return
        }
        mBinding.orgInfo.visibility = View.VISIBLE

        // 检查 business_license 是否为空白
        if (userInfo?.business_license?.isBlank() == true) {
            // 如果 business_license 为空白，隐藏 business_license 控件，并调整 orgInfo 控件的上下外间距
            mBinding.businessLicenseTitle.visibility = View.GONE
            mBinding.businessLicenseLayout.visibility = View.GONE
            // 设置 orgInfo 控件的上下外间距
            val layoutParams = mBinding.orgInfo.layoutParams as LinearLayout.LayoutParams
            // With no license image the org block gets a 45dp top margin and a 15dp bottom margin;
            // dp2px scales by screen density, e.g. 45dp at density 3.0 gives 135px.
            layoutParams.topMargin = SizeUtils.dp2px(45f)
            layoutParams.bottomMargin = SizeUtils.dp2px(15f)
            // Assigning layoutParams back makes the view request a new layout, so the changed
            // margins take effect.
            mBinding.orgInfo.layoutParams = layoutParams
        } else {
            // Reached when the license has text or is null, since null?.isBlank() == true is
            // false; both cases show the license views and load the image.
            val layoutParams = mBinding.orgInfo.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = SizeUtils.dp2px(15f)
            layoutParams.bottomMargin = SizeUtils.dp2px(0f)
            mBinding.orgInfo.layoutParams = layoutParams
            // 显示 business_license 控件并加载图片
            mBinding.businessLicenseTitle.visibility = View.VISIBLE
            mBinding.businessLicenseLayout.visibility = View.VISIBLE
            ImageLoader.loadImage(
                requireContext(),
                userInfo?.business_license,
                mBinding.businessLicenseImage
            )
        }

        // 检查 company_name 是否为空
        if (userInfo?.company_name.isNullOrBlank()) {
            // 如果 company_name 为空，隐藏 company_name 控件
            mBinding.orgNameLayout.visibility = View.GONE
        } else {
            // 如果 company_name 不为空，显示 company_name 控件
            mBinding.orgNameLayout.visibility = View.VISIBLE
        }

        // 检查 credit_code 是否为空
        if (userInfo?.credit_code.isNullOrBlank()) {
            // 如果 credit_code 为空，隐藏 orgNumber 控件
            mBinding.orgNumberLayout.visibility = View.GONE
        } else {
            // 如果 credit_code 不为空，显示 orgNumber 控件
            mBinding.orgNumberLayout.visibility = View.VISIBLE
        }

        // 根据不同情况设置编辑按钮的可见性
        if (userInfo?.credit_code.isNullOrBlank() ||
            userInfo?.business_license.isNullOrBlank() ||
            userInfo?.company_name.isNullOrBlank() ||
            userInfo?.company_address.isNullOrBlank()
        ) {
            // Unlike the checks above, isNullOrBlank counts null as missing. The edit entry shows
            // if any of the four fields is null or blank, e.g. credit_code null with the rest
            // filled, and hides only when all four have text.
            mBinding.editOrgInfo.visibility = View.VISIBLE
        } else {
            mBinding.editOrgInfo.visibility = View.GONE
        }
    }

    private fun bindUserInfoToViews() {
        // 将用户信息显示到控件
        if (userInfo?.company_name.isNullOrBlank()) {
            // Fixed fallback name shown when the record has no company name.
            mBinding.platformName.text = "示例平台"
        } else {
            mBinding.platformName.text = userInfo?.company_name ?: "示例平台"
        }

        // A null field sets null text, which a TextView shows as empty.
        mBinding.platformId.text = userInfo?.number
        mBinding.userName.text = userInfo?.real_name
        mBinding.userPhone.text = userInfo?.phone
        mBinding.userIdCardNumber.text = userInfo?.id_card_number
        mBinding.userBank.text = userInfo?.bank_name
        mBinding.userBankNumber.text = userInfo?.account_number
        // Org fields are written even when updateOrgInfoVisibility hides their rows, so showing a
        // row again needs no rebinding.
        mBinding.orgName.text = userInfo?.company_name
        mBinding.orgNumber.text = userInfo?.credit_code
        mBinding.orgLocation.text = userInfo?.company_address
        ImageLoader.loadAvatar(requireContext(), userInfo?.avatar, mBinding.userHead)
    }
}
