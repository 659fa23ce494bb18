/*
 * Edits the organisation info. The form is filled from LoginInstance's cached user, and a picked
 * business-licence photo is uploaded. Saving sends the licence URL, name and credit code; on
 * success the user is fetched again, its organisation fields are copied into the cached object,
 * and the page closes. Upload and save replies both reach uiChange through baseObserver, which
 * tells them apart by whether data is a PhotoPathEntity, while the refetch uses its own
 * userInfoObserver. businessLicense is the state that initView, the upload and save share.
 */
package com.brariro.android.fragment

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.brariro.android.LoginInstance
import com.brariro.android.R
import com.brariro.android.base.BaseFragment
import com.brariro.android.databinding.FragmentCompanyInfoBinding
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.PhotoPathEntity
import com.brariro.android.entity.UserInfoEntity
import com.brariro.android.image.ImageLoader
import com.brariro.android.image.pickPhotos
import com.brariro.android.image.checkBlank
import com.brariro.android.image.getTextString
import com.brariro.android.net.BaseObserver
import com.brariro.android.viewModel.CompanyInfoViewModel
import com.brariro.android.viewModel.SplashViewModel

/**
 * 描述 : 机构信息编辑：营业执照照片、机构名称、统一社会信用代码
 */
class CompanyInfoFragment : BaseFragment<FragmentCompanyInfoBinding>() {

    /**
     * 营业执照地址：先取已保存的，上传新照片后替换
     */
    private var businessLicense = ""

    /**
     * 保存后重新获取的用户信息：机构字段写回 LoginInstance 中的同一个对象（“我的信息”缓存的就是它），
     * 机构地址由服务器按注册时的区域生成
     */
    private val userInfoObserver by lazy {
        BaseObserver<BaseResponse<UserInfoEntity>>({
            val fetched = data as UserInfoEntity
            // With no cached user nothing is copied, but the toast and close still happen.
            LoginInstance.instance.userInfo?.apply {
                business_license = fetched.business_license
                company_name = fetched.company_name
                credit_code = fetched.credit_code
                company_address = fetched.company_address
            }
            ToastUtils.showShort("保存成功")
            closeFragment()
        }, FalseResultLambda, mStatusLayoutManager, mLoadingDialog, this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_company_info

    override fun initBinding(view: View): FragmentCompanyInfoBinding =
        FragmentCompanyInfoBinding.bind(view)

    override fun getViewModelDef(): ViewModel? =
        ViewModelProvider(this).get(CompanyInfoViewModel::class.java)

    override fun canShowLoadingView(): Boolean = false

    override fun canShowErrorLayout(): Boolean = false

    override fun initView() {
        setFragmentTitle("机构信息")
        LoginInstance.instance.userInfo?.let {
            // A null licence becomes an empty string, so save's isBlank check asks for an upload.
            businessLicense = it.business_license ?: ""
            mBinding.orgNameEdit.setText(it.company_name)
            mBinding.orgNumberEdit.setText(it.credit_code)
            mBinding.orgLocationText.text = it.company_address
            if (businessLicense.isNotBlank()) {
                ImageLoader.loadImage(requireContext(), businessLicense, mBinding.businessLicenseImage)
            }
        }
        mBinding.uploadPicText.setOnClickListener { selectPic() }
        mBinding.businessLicenseImage.setOnClickListener { selectPic() }
        mBinding.updateInfoButton.setOnClickListener { save() }
    }

    //调用相册
    private fun selectPic() {
        pickPhotos(1) {
            showLoadingDialog()
            (viewModel as CompanyInfoViewModel).onUploadPhoto(it[0]).observe(this, baseObserver)
        }
    }

    private fun save() {
        // Checks run in the order licence, name, credit code, so only the first missing one is
        // reported.
        if (businessLicense.isBlank()) {
            ToastUtils.showShort("请上传营业执照")
            return
        }
        if (mBinding.orgNameEdit.checkBlank("请输入机构名称")) return
        if (mBinding.orgNumberEdit.checkBlank("请输入统一社会信用代码")) return
        showLoadingDialog()
        (viewModel as CompanyInfoViewModel).onUpdateCompanyInfo(
            businessLicense,
            mBinding.orgNameEdit.getTextString(),
            mBinding.orgNumberEdit.getTextString()
        ).observe(this, baseObserver)
    }

    /**
     * 上传返回照片地址；保存成功后重新获取用户信息
     */
    override fun uiChange(response: BaseResponse<*>) {
        // Any data that is not a PhotoPathEntity is taken as a finished save; for example, a save
        // reply with null data also starts the user refetch.
        if (response.data is PhotoPathEntity) {
            // The uploaded URL replaces the saved one, so the next save sends it.
            businessLicense = response.data.url
            ImageLoader.loadImage(requireContext(), businessLicense, mBinding.businessLicenseImage)
        } else {
            showLoadingDialog()
            // ViewModelProvider returns the same SplashViewModel on each call; the loading dialog
            // shown just before is the mLoadingDialog handed to userInfoObserver.
            ViewModelProvider(this).get(SplashViewModel::class.java).onGetUserInfo()
                .observe(this, userInfoObserver)
        }
    }
}
