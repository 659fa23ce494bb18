/*
 * Runs the entry screen where a user logs in or registers. Every network call goes through
 * FirstInViewModel, and every success reaches uiChange through the shared baseObserver. uiChange
 * picks its action by the type of response.data: a login result saves the session and navigates
 * on, photo paths fill the two ID-card slots, ID-card info fills the name and number fields, and a
 * certify ID starts face verification. The flags isauthentication and iscode let the next response
 * move the register dialog on a step or send the registration, and onFailedResPonse clears both.
 * Region, photo URLs and registerFields stay on the fragment until that registration call reads
 * them.
 */
package com.brariro.android.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.aliyun.aliyunface.api.ZIMCallback
import com.aliyun.aliyunface.api.ZIMFacade
import com.aliyun.aliyunface.api.ZIMFacadeBuilder
import com.aliyun.aliyunface.api.ZIMResponse
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.brariro.android.LoginInstance
import com.brariro.android.R
import com.brariro.android.base.BaseFragment
import com.brariro.android.databinding.FragmentFirstInBinding
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.CertiferIdEntity
import com.brariro.android.entity.IdCardInfoEntity
import com.brariro.android.entity.LoginResultEntity
import com.brariro.android.entity.PhotoPathEntity
import com.brariro.android.image.GlideImageLoader
import com.brariro.android.image.ImageLoader
import com.brariro.android.net.BaseObserver
import com.brariro.android.viewModel.FirstInViewModel
import kotlin.system.exitProcess

class FirstInFragment : BaseFragment<FragmentFirstInBinding>() {

    /**
     * When true, the next response of any type that reaches uiChange hides register step 1 and
     * shows step 2. uiChange and onFailedResPonse both reset it.
     */
    var isauthentication = false
    /**
     * When true, the next response that reaches uiChange sends the registration. It is reset
     * before that call, so the registration's own response cannot send it again.
     */
    var iscode = false
    private var islogin = false
    /**
     * Time in milliseconds of the last back press that only showed the exit toast; it is 0 until
     * then.
     */
    private var mExitTime: Long = 0


    override fun canShowLoadingView(): Boolean = false

    override fun canShowErrorLayout(): Boolean = false

    /**
     * The result goes to baseObserver, so a successful login is handled in uiChange.
     */
    fun login(phone: String, password: String) {
        showLoadingDialog()
        (viewModel as FirstInViewModel).onLogin(phone, password).observe(this, baseObserver)
    }

    override fun getLayoutId() = R.layout.fragment_first_in

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    //调用相册
    fun selectPic(isFront: Boolean, imageView: ImageView) {
        // Opens the gallery for a single image and compresses it before returning it.
        PictureSelector.create(requireActivity())
            .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
            .selectionMode(1)
            .imageEngine(GlideImageLoader.getInstance())
            .maxSelectNum(1)
            .isCompress(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // Set before the upload so that uiChange stores the returned PhotoPathEntity
                    // as the front URL when true and as the reverse URL otherwise. Only the first
                    // item's compressPath is sent.
                    isFontIdPhoto = isFront
                    showLoadingDialog()
                    (viewModel as FirstInViewModel).onUploadPhoto(result[0].compressPath)
                        .observe(this@FirstInFragment, baseObserver)
                }

                override fun onCancel() {}
            })
    }

    override fun initBinding(view: View): FragmentFirstInBinding = FragmentFirstInBinding.bind(view)

    override fun initView() {
        hideTitleBar()
        mBinding.loginButton.setOnClickListener {
            dialogLoginInstance.show()
        }

        mBinding.registerButton.setOnClickListener {
            dialogRegisterInstance.show()
        }
    }

    override fun getViewModelDef(): ViewModel? =
        ViewModelProvider(this).get(FirstInViewModel::class.java)

    /**
     * Navigates to mainFragment and then makes it the graph's start destination.
     */
    private fun loginSuccess() {
        findNavController().navigate(R.id.mainFragment)
        findNavController().graph.startDestination = R.id.mainFragment
    }

    override fun onFailedResPonse(msg: String) {
        // Clears both step flags so a later, unrelated response cannot advance registration. Only
        // the three exact messages below open DialogErrorActivity, with the text passed as the
        // "msg" extra.
        isauthentication = false
        iscode = false
        if (TextUtils.equals(msg, "身份证背面照片不合法")
            || TextUtils.equals(msg, "身份证正面照片不合法")
            || TextUtils.equals(msg, "该身份证号码已经被注册,请前往登录")
        ) {
            val intent = Intent(context, DialogErrorActivity::class.java)
            intent.putExtra("msg", msg)
            startActivity(intent)
        }
        Log.e("11", "11")
    }

    //视图变化方法
    override fun uiChange(response: BaseResponse<*>) {
        // Every response except a login result is logged by its code and message; its data may
        // hold a name or an ID number and stays out of the log.
        if (response.data !is LoginResultEntity) {
            Log.e("response", "${response.code} ${response.message}")
        }
        // Each dialog that is open is closed with its own toast before the token and user info are
        // saved and navigation happens.
        if (response.data is LoginResultEntity) {
            if (dialogLoginInstance.isShowing) {
                ToastUtils.showShort("登录成功")
                dialogLoginInstance.dismiss()
            }

            if (dialogRegisterInstance.isShowing) {
                ToastUtils.showShort("注册成功")
                dialogRegisterInstance.dismiss()
            }
            LoginInstance.instance.loginSaveInstance(
                response.data.token,
                response.data.user_info
            )
            loginSuccess()
        }

        if (isauthentication) {
            dialogRegisterInstance.findViewById<Group>(R.id.gpRegisterStep1)?.visibility = View.GONE
            dialogRegisterInstance.findViewById<Group>(R.id.gpRegisterStep2)?.visibility =
                View.VISIBLE
            isauthentication = false
        }

        // registerFields must hold at least six entries here, read by index 0 to 5 in the argument
        // order shown. A missing device token is replaced by the literal "deviceToken".
        if (iscode) {
            iscode = false
            Log.e("register", "onRegiste")
            (viewModel as FirstInViewModel).onRegiste(
                registerFields[0],
                registerFields[1],
                registerFields[2],
                registerFields[3],
                mCertiferId,
                registerFields[4],
                LoginInstance.instance.deviceToken ?: "deviceToken",
                registerFields[5],
                mIdFrontUrl,
                mIdReserveUrl,
                province,
                city,
                area
            ).observe(
                this@FirstInFragment,
                baseObserver
            )
        }

        //图片上传
        if (response.data is PhotoPathEntity) {
            // For example, if the front was picked last, isFontIdPhoto is true, so the URL goes to
            // mIdFrontUrl and previews in ivIdCardFront.
            if (!isFontIdPhoto) {
                mIdReserveUrl = response.data.url
                ImageLoader.loadImage(
                    requireContext(),
                    mIdReserveUrl,
                    dialogRegisterInstance.findViewById<ImageView>(R.id.ivIdCardReserve)!!
                )
            } else {
                mIdFrontUrl = response.data.url

                ImageLoader.loadImage(
                    requireContext(),
                    mIdFrontUrl,
                    dialogRegisterInstance.findViewById<ImageView>(R.id.ivIdCardFront)!!
                )
            }


            // Fires only once both URLs are set. If the front uploads first, the reverse URL is
            // still blank and nothing happens; when the reverse arrives, both are non-blank and
            // the ID-card lookup starts. Any later re-upload of either side repeats the lookup.
            if (mIdReserveUrl.isNotBlank() && mIdFrontUrl.isNotBlank()) {
                showLoadingDialog()
                (viewModel as FirstInViewModel).onGetIdCardInfo(mIdFrontUrl, mIdReserveUrl)
                    .observe(this@FirstInFragment, baseObserver)
            }
        }

        //身份证信息填充
        if (response.data is IdCardInfoEntity) {
            // These two fields are what startDetect later copies into the bank-card holder,
            // realname and realid.
            dialogRegisterInstance.findViewById<TextView>(R.id.etIdName)?.text =
                response.data.real_name
            dialogRegisterInstance.findViewById<TextView>(R.id.etIdNumber)?.text =
                response.data.id_card_number
        }
        //获取人脸识别ID
        if (response.data is CertiferIdEntity) {
            // Kept so that the registration in uiChange sends the same ID the face verification
            // used.
            mCertiferId = response.data.certify_id
            startDetect(mCertiferId)
        }
    }

    //开始人脸检测
    private fun startDetect(certifyId: String) {

        // Relies on ZIMFacade.install having run in onCreate.
        val facade = ZIMFacadeBuilder.create(requireActivity())
        facade.verify(certifyId, true, object : ZIMCallback {
            override fun response(response: ZIMResponse?): Boolean {
                // A non-null response with code 1000 counts as success. Step 2 is then replaced by
                // step 3, the bank-card holder is prefilled from the ID name, and realname and
                // realid are captured. If a field view is missing, Kotlin's toString on null sets
                // that value to the text "null".
                if (response != null && 1000 == response.code) {
                    ToastUtils.showLong("认证成功")
                    dialogRegisterInstance.findViewById<Group>(R.id.gpRegisterStep2)?.visibility =
                        View.GONE
                    dialogRegisterInstance.findViewById<Group>(R.id.gpRegisterStep3)?.visibility =
                        View.VISIBLE

                    dialogRegisterInstance.findViewById<TextView>(R.id.etBankCardUser)
                        ?.let {
                            it.text = dialogRegisterInstance.findViewById<TextView>(R.id.etIdName)
                                ?.text
                        }
                    realname =
                        dialogRegisterInstance.findViewById<TextView>(R.id.etIdName)
                            ?.getTextString()
                            .toString()
                    realid =
                        dialogRegisterInstance.findViewById<TextView>(R.id.etIdNumber)
                            ?.getTextString().toString()
                    islogin = true
                } else {
                    // Any other code, or a null response, asks the server for the failure reason.
                    // It uses a dedicated BaseObserver instead of baseObserver.
                    showLoadingDialog()
                    (viewModel as FirstInViewModel).onGetDetectReson(certifyId).observe(
                        this@FirstInFragment, BaseObserver(
                            ShowMessageLambda,
                            { false },
                            mStatusLayoutManager,
                            mLoadingDialog,
                            this@FirstInFragment
                        )
                    )
                }
                return true
            }
        })
    }

    var mIdFrontUrl = ""
    var mIdReserveUrl = ""
    private var mCertiferId = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that carries data overwrites the region, whatever its request code. Missing
        // extras become empty strings, and the three parts are shown joined with no separator.
        if (data != null) {
            province = data.getStringExtra("province") ?: ""
            city = data.getStringExtra("city") ?: ""
            area = data.getStringExtra("area") ?: ""
            dialogRegisterInstance.findViewById<TextView>(R.id.tvOrgLocation)
                ?.text = "$province$city$area"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Installs the face-verification SDK before startDetect creates a facade from it.
        ZIMFacade.install(requireActivity())

        //两秒内再按一次返回键退出应用
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With mExitTime at 0, the first press always shows the toast. A press at 10000 ms
                // stores 10000; a second press at 11500 ms is 1500 apart, so the process exits. A
                // press at 12500 ms instead would only show the toast again.
                if (System.currentTimeMillis() - mExitTime > 2000) {
                    ToastUtils.showShort(getString(R.string.press_to_exit_app))
                    mExitTime = System.currentTimeMillis()
                } else {
                    exitProcess(0)
                }
            }
        })
    }

    /**
     * Returns true when the text is blank, after passing tip to ToastUtils.showShort. Returns false otherwise,
     * with no side effect.
     */
    private fun TextView.checkBlank(tip: String): Boolean {
        if (text.toString().isBlank()) {
            ToastUtils.showShort(tip)
            return true
        }
        return false
    }


    private fun TextView.getTextString(): String {
        return text.toString()
    }

    private val dialogLoginInstance by lazy { LoginDialog(this) }

    /**
     * Built on first access by invoking the object that RegisterDialogProvider returns. All step
     * changes, photo previews and field reads in this class go through this one dialog.
     */
    private val dialogRegisterInstance by lazy { RegisterDialogProvider(this)() }

    /**
     * Public, and read by position (0 to 5) only in the iscode branch of uiChange.
     */
    var registerFields: MutableList<String> = ArrayList()

    /**
     * Defaults to true; selectPic overwrites it before each upload.
     */
    private var isFontIdPhoto = true
    private var province = ""
    private var city = ""
    private var area = ""

    /**
     * Set only after a successful face verification in startDetect.
     */
    var realname = ""
    var realid = ""
}
