/*
 * Edits the signed-in user's avatar, phone and bank account through
 * LoginInstance.instance.userInfo. It reads this to fill the screen and updates it only after the
 * server accepts a change. Each request has its own BaseObserver from resultObserver, and the
 * pending fields carry the submitted value to the success handler. The avatar flow uploads, then
 * updates with the returned url. The phone flow checks the old number, checks the new one, then
 * updates. Both end in updateUserInfoObserver, which applies whichever pending value is set.
 */
package com.brariro.android.fragment

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brariro.android.LoginInstance
import com.brariro.android.R
import com.brariro.android.base.BaseFragment
import com.brariro.android.databinding.DialogChangePhoneBinding
import com.brariro.android.databinding.FragmentUserInfoEditBinding
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.PhotoPathEntity
import com.brariro.android.image.ImageLoader
import com.brariro.android.image.pickPhotos
import com.brariro.android.image.checkBlank
import com.brariro.android.image.getTextString
import com.brariro.android.net.BaseObserver
import com.brariro.android.viewModel.UserInfoEditViewModel
import com.brariro.android.widget.StrongBottomSheetDialog

/**
 * 描述 : 用户信息编辑：头像上传保存、更换手机号（先验证原手机号，再验证新手机号）、银行卡信息保存
 */
class UserInfoEditFragment : BaseFragment<FragmentUserInfoEditBinding>() {

    /**
     * 个人信息行：姓名、手机号（点击更换）、身份证号
     */
    private val userInfoAdapter = object :
        BaseQuickAdapter<Pair<String, String?>, BaseViewHolder>(R.layout.item_user_info_text) {
        // The arrow appears only on the row at PHONE_ROW, the second entry set by bindUserInfo.
        override fun convert(holder: BaseViewHolder, item: Pair<String, String?>) {
            holder.setText(R.id.tvUserInfoEditLeftItem, item.first)
            holder.setText(R.id.tvUserInfoEditRightItem, item.second)
            holder.setVisible(R.id.ivRightMore, holder.layoutPosition == PHONE_ROW)
        }
    }

    /**
     * 银行卡行：开户银行、银行卡号，可编辑
     */
    private val bankInfoAdapter = object :
        BaseQuickAdapter<Pair<String, String?>, BaseViewHolder>(R.layout.item_user_info_edit) {
        // The right-hand view in this layout is an EditText, and saveBankInfo reads the typed
        // values back from these views rather than from the list items.
        override fun convert(holder: BaseViewHolder, item: Pair<String, String?>) {
            holder.setText(R.id.tvUserInfoEditLeftItem, item.first)
            holder.setText(R.id.tvUserInfoEditRightItem, item.second)
        }
    }

    /**
     * These are replaced each time showChangePhoneDialog runs and are used by showNewPhoneStep and
     * updateUserInfoObserver.
     */
    private var phoneDialog: StrongBottomSheetDialog? = null
    private var phoneBinding: DialogChangePhoneBinding? = null

    /**
     * 等待保存的头像地址或新手机号，保存成功后写回用户信息
     */
    private var pendingAvatar: String? = null
    /**
     * Set only when a new number is sent for checking; cleared when the dialog opens and after a
     * successful update.
     */
    private var pendingPhone: String? = null

    /**
     * 提交中的开户银行和银行卡号，验证通过后写回用户信息
     */
    private var pendingBank: Pair<String, String>? = null

    /**
     * 各请求用自己的观察者：成功时执行 onSuccess，失败时由 BaseObserver 提示
     */
    private fun resultObserver(onSuccess: BaseResponse<*>.() -> Unit) =
        BaseObserver(onSuccess, FalseResultLambda, mStatusLayoutManager, mLoadingDialog, this)

    /**
     * Each observer is created on first use and reused for every later request of its kind; code
     * sending needs no success action.
     */
    private val sendCodeObserver by lazy { resultObserver { } }

    //原手机号验证通过，进入新手机号
    private val checkOldPhoneObserver by lazy { resultObserver { showNewPhoneStep() } }

    //新手机号验证通过，保存新手机号
    private val checkNewPhoneObserver by lazy {
        resultObserver {
            // pendingPhone holds the number stored just before the new-number check, and the
            // update ends in updateUserInfoObserver, as the avatar path does.
            showLoadingDialog()
            (viewModel as UserInfoEditViewModel).onUpdateUserInfo(phone = pendingPhone)
                .observe(this@UserInfoEditFragment, updateUserInfoObserver)
        }
    }

    private val updateUserInfoObserver by lazy {
        resultObserver {
            val userInfo = LoginInstance.instance.userInfo
            pendingAvatar?.let {
                userInfo?.avatar = it
                ImageLoader.loadAvatar(requireContext(), it, mBinding.ivUserHead)
            }
            // Only the phone path sets pendingPhone, so the dialog closes and the rows rebind only
            // after a phone update.
            pendingPhone?.let {
                userInfo?.phone = it
                phoneDialog?.dismiss()
                bindUserInfo()
            }
            // Both are cleared after any success, so the next update does not re-apply an old
            // value.
            pendingAvatar = null
            pendingPhone = null
            ToastUtils.showShort("修改成功")
        }
    }

    private val uploadAvatarObserver by lazy {
        resultObserver {
            // The image view changes only after this second request succeeds, in
            // updateUserInfoObserver.
            pendingAvatar = (data as PhotoPathEntity).url
            showLoadingDialog()
            (viewModel as UserInfoEditViewModel).onUpdateUserInfo(avatar = pendingAvatar)
                .observe(this@UserInfoEditFragment, updateUserInfoObserver)
        }
    }

    private val updateBankObserver by lazy {
        resultObserver {
            pendingBank?.let {
                LoginInstance.instance.userInfo?.apply {
                    bank_name = it.first
                    account_number = it.second
                }
            }
            pendingBank = null
            ToastUtils.showShort("保存成功")
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_user_info_edit

    override fun initBinding(view: View): FragmentUserInfoEditBinding =
        FragmentUserInfoEditBinding.bind(view)

    override fun getViewModelDef(): ViewModel? =
        ViewModelProvider(this).get(UserInfoEditViewModel::class.java)

    override fun canShowLoadingView(): Boolean = false

    override fun canShowErrorLayout(): Boolean = false

    /**
     * 每个请求都由各自的 resultObserver 处理，不经过 baseObserver
     */
    override fun uiChange(response: BaseResponse<*>) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun initView() {
        setFragmentTitle("个人信息")
        mBinding.rvUserInfo.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvUserInfo.adapter = userInfoAdapter
        mBinding.rvBankInfo.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvBankInfo.adapter = bankInfoAdapter
        bindUserInfo()
        val userInfo = LoginInstance.instance.userInfo
        // The bank rows are filled once here; a later save updates only the cached user info,
        // which already matches what the rows show.
        bankInfoAdapter.setList(
            listOf("开户银行" to userInfo?.bank_name, "银行卡号" to userInfo?.account_number)
        )
        ImageLoader.loadAvatar(requireContext(), userInfo?.avatar, mBinding.ivUserHead)

        mBinding.ivUserHead.setOnClickListener { selectPic() }
        // Only the phone row opens the change dialog; the name and ID rows do nothing.
        userInfoAdapter.setOnItemClickListener { _, _, position ->
            if (position == PHONE_ROW) showChangePhoneDialog()
        }
        mBinding.btnSaveUserInfo.setOnClickListener { saveBankInfo() }
    }

    private fun bindUserInfo() {
        val userInfo = LoginInstance.instance.userInfo
        userInfoAdapter.setList(
            listOf(
                "姓名" to userInfo?.real_name,
                "手机号" to userInfo?.phone,
                "身份证号" to userInfo?.id_card_number
            )
        )
    }

    private fun saveBankInfo() {
        // Typed values exist only in the row views, so they are read back by position: row 0 for
        // the bank name, row 1 for the account number.
        val bankName = bankInfoAdapter.getViewByPosition(BANK_NAME_ROW, R.id.tvUserInfoEditRightItem) as EditText
        val accountNumber =
            bankInfoAdapter.getViewByPosition(ACCOUNT_NUMBER_ROW, R.id.tvUserInfoEditRightItem) as EditText
        if (bankName.checkBlank("请输入开户银行")) return
        if (accountNumber.checkBlank("请输入银行卡号")) return
        val userInfo = LoginInstance.instance.userInfo
        // Stored before the request so updateBankObserver applies exactly what was submitted.
        pendingBank = bankName.getTextString() to accountNumber.getTextString()
        showLoadingDialog()
        (viewModel as UserInfoEditViewModel).onUpdateBank(
            accountNumber.getTextString(),
            userInfo?.real_name ?: "",
            userInfo?.id_card_number ?: ""
        ).observe(this, updateBankObserver)
    }

    //调用相册
    private fun selectPic() {
        // pickPhotos is called with 1, and only the first result is uploaded.
        pickPhotos(1) {
            showLoadingDialog()
            (viewModel as UserInfoEditViewModel).onUploadPhoto(it[0]).observe(this, uploadAvatarObserver)
        }
    }

    /**
     * 第一步验证原手机号（号码不可改），第二步输入并验证新手机号
     */
    private fun showChangePhoneDialog() {
        // A new dialog and binding are built each time, so no text from an earlier attempt
        // remains. Resetting pendingPhone keeps an abandoned attempt's number from being applied.
        val dialog = StrongBottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        val binding = DialogChangePhoneBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setMaxHeight(ScreenUtils.getScreenHeight())
        dialog.setCanceledOnTouchOutside(false)
        phoneDialog = dialog
        phoneBinding = binding
        pendingPhone = null

        binding.tvDialogTitle.text = "验证原手机号"
        binding.etInputPhone.setText(LoginInstance.instance.userInfo?.phone)
        // The enabled state of etInputPhone marks the step. Disabled means the old number is being
        // checked; enabled means the new one is, and btnNextStep branches on it.
        binding.etInputPhone.isEnabled = false
        binding.ivBtnCloseDialog.setOnClickListener { dialog.dismiss() }
        binding.tvBtnGetValidecode.setOnClickListener {
            if (binding.etInputPhone.checkBlank("手机号码不能为空")) return@setOnClickListener
            if (!RegexUtils.isMobileSimple(binding.etInputPhone.getTextString())) {
                ToastUtils.showShort("手机号码不正确")
                return@setOnClickListener
            }
            (viewModel as UserInfoEditViewModel).onGetValidecode(binding.etInputPhone.getTextString())
                .observe(this, sendCodeObserver)
            binding.tvBtnGetValidecode.start()
        }
        binding.btnNextStep.setOnClickListener {
            if (binding.etInputPhone.checkBlank("手机号码不能为空")) return@setOnClickListener
            if (binding.etInputValideCode.checkBlank("验证码不能为空")) return@setOnClickListener
            val phone = binding.etInputPhone.getTextString()
            val code = binding.etInputValideCode.getTextString()
            // In step one, the stored number is checked with onCheckValideCode, and success calls
            // showNewPhoneStep. In step two, the typed number must pass isMobileSimple; it is then
            // stored in pendingPhone and checked with onCheckNewPhoneCode.
            if (binding.etInputPhone.isEnabled) {
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils.showShort("手机号码不正确")
                    return@setOnClickListener
                }
                showLoadingDialog()
                pendingPhone = phone
                (viewModel as UserInfoEditViewModel).onCheckNewPhoneCode(phone, code)
                    .observe(this, checkNewPhoneObserver)
            } else {
                showLoadingDialog()
                (viewModel as UserInfoEditViewModel).onCheckValideCode(phone, code)
                    .observe(this, checkOldPhoneObserver)
            }
        }
        dialog.show()
    }

    /**
     * Moves the dialog to step two by clearing both fields and enabling the phone field, which
     * btnNextStep reads to choose the new-number branch.
     */
    private fun showNewPhoneStep() {
        phoneBinding?.apply {
            tvDialogTitle.text = "绑定新手机号"
            etInputPhone.setText("")
            etInputPhone.isEnabled = true
            etInputValideCode.setText("")
        }
    }

    companion object {
        /**
         * Row indexes into the adapters' lists. PHONE_ROW must match the order in bindUserInfo,
         * and the bank indexes must match the order in initView.
         */
        private const val PHONE_ROW = 1
        private const val BANK_NAME_ROW = 0
        private const val ACCOUNT_NUMBER_ROW = 1
    }
}
