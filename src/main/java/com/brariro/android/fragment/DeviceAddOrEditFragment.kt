/*
 * Adds a new device, or edits or deletes one passed in through the navigation arguments. The brand
 * list loaded in requestData is copied into three nested lists for a three-level picker, and a
 * pick sets brandId, groupId and modelName and writes row 0. Photos are uploaded one at a time: a
 * handler message starts each upload, and uiChange stores the returned URL and queues the next
 * path until the batch is done. Submit checks the inputs and sends them to the view model, and
 * uiChange treats any other response as success and navigates up. Back and close compare the
 * current values with the passed device and ask before discarding changes.
 */
package com.brariro.android.fragment

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.brariro.android.R
import com.brariro.android.adapter.DeviceInfoAdapter
import com.brariro.android.adapter.DevicePhotoAdapter
import com.brariro.android.base.BaseFragment
import com.brariro.android.base.MainActivity
import com.brariro.android.databinding.FragmentDeviceAddBinding
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.DeviceBrandEntity
import com.brariro.android.entity.DeviceInfoEntity
import com.brariro.android.entity.Groups
import com.brariro.android.entity.Model
import com.brariro.android.entity.PhotoPathEntity
import com.brariro.android.image.GlideImageLoader
import com.brariro.android.image.getTextString
import com.brariro.android.net.BaseObserver
import com.brariro.android.viewModel.DeviceAddViewModel
import com.brariro.android.widget.dialog.SweetAlertDialog

class DeviceAddOrEditFragment : BaseFragment<FragmentDeviceAddBinding>() {

    /**
     * brandId, groupId and modelName are set together by the picker or from deviceInfo and cleared
     * together by resetDeviceSelection; submit stops until all three are non-null.
     */
    private var brandId: String? = null
    private var groupId: String? = null
    private var modelName: String? = null
    /**
     * Built on first use by showPhotoLoadingDialog and reused after that; it covers photo
     * selection and upload.
     */
    private var loadingDialog: SweetAlertDialog? = null

    /**
     * Uploaded image URLs in the order they were added. It also caps the gallery at five photos in
     * total and is compared with deviceInfo.images on close.
     */
    private val selectedImages: ArrayList<String> = ArrayList()
    private val brandList = ArrayList<DeviceBrandEntity>()
    private val stringList = ArrayList<String>()
    /**
     * groupList[i] holds the groups of brandList[i], and modelList[i][j] holds the models of group
     * j, matching the parallel lists setPicker expects. requestData fills both.
     */
    private val groupList = ArrayList<ArrayList<Groups>>()
    private val modelList = ArrayList<ArrayList<ArrayList<Model>>>()
    /**
     * photoSelectList is the current gallery batch; photoIndex is the position in it of the next
     * photo to upload, after the first one sent by onResult.
     */
    private var photoSelectList: MutableList<LocalMedia> = ArrayList()
    private var photoIndex = 1
    /**
     * Null when opened by lauchFragmentAdd and set when opened by lauchFragmentEdit. It decides
     * the delete button, the id sent on submit, and the baseline used by closeFragment.
     */
    private val deviceInfo: DeviceInfoEntity? by lazy {
        NavArgsLazy(DeviceAddOrEditFragmentArgs::class, NavArgsBundleLambda(this)).value.deviceInfo
    }

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val devicePhotoAdapter: DevicePhotoAdapter by lazy { DevicePhotoAdapter(requireContext()) }

    private val deviceInfoAdapter: DeviceInfoAdapter by lazy { DeviceInfoAdapter(requireContext()) }

    /**
     * Returning false leaves key events unconsumed, so only setCancelable(false) keeps Back from
     * closing the dialog.
     */
    private val keyListener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
        false //默认返回 false
    }

    /**
     * Copies text typed in rows 1 to 4 into the adapter data before a full rebind, so typed values
     * are not replaced by stale itemContent. Blank text keeps the previous value.
     */
    private fun fillItemContents() {
        val itemContent1 = deviceInfoAdapter.getViewAt(1, R.id.etItemContent) as TextView
        val content1 = itemContent1.text.toString()
        if (content1.isNotBlank()) {
            deviceInfoAdapter.data[1].itemContent = content1
        }

        val itemContent2 = deviceInfoAdapter.getViewAt(2, R.id.etItemContent) as TextView
        val content2 = itemContent2.text.toString()
        if (content2.isNotBlank()) {
            deviceInfoAdapter.data[2].itemContent = content2
        }

        val itemContent3 = deviceInfoAdapter.getViewAt(3, R.id.etItemContent) as TextView
        val content3 = itemContent3.text.toString()
        if (content3.isNotBlank()) {
            deviceInfoAdapter.data[3].itemContent = content3
        }

        val itemContent4 = deviceInfoAdapter.getViewAt(4, R.id.etItemContent) as TextView
        val content4 = itemContent4.text.toString()
        if (content4.isNotBlank()) {
            deviceInfoAdapter.data[4].itemContent = content4
        }
    }

    /**
     * 展示选择品牌等列表
     */
    private fun showOptionsPicker() {
        // The lists stay empty until requestData's response arrives, and the picker needs all
        // three levels.
        if (brandList.isEmpty()) {
            ToastUtils.showShort("出错了，请返回重试")
            return
        }
        if (groupList.isEmpty()) {
            ToastUtils.showShort("出错了，请返回重试")
            return
        }
        if (modelList.isEmpty()) {
            ToastUtils.showShort("出错了，请返回重试")
            return
        }

        KeyboardUtils.hideSoftInput(requireActivity())

        // The indices point into brandList itself, not the padded lists. For example, picking 2,
        // 0, 1 takes the id of brandList[2], the id of its group 0 and the name of that group's
        // device 1, and row 0 becomes "brand-group-device". A padded placeholder entry has no
        // match in brandList, so the size checks route it to resetDeviceSelection.
        val pvOptions = OptionsPickerBuilder(requireContext()) { options1, option2, options3, _ ->
            //请求品牌id
            brandId = brandList[options1].id.toString()
            if (brandList[options1].groups.size > 0) {
                //请求群组id
                groupId = brandList[options1].groups[option2].id.toString()

                if (brandList[options1].groups[option2].devices.size > 0) {
                    modelName = brandList[options1].groups[option2].devices[options3].name
                    // Must come before notifyDataSetChanged, or text typed in rows 1 to 4 would be
                    // lost in the rebind.
                    fillItemContents()
                    deviceInfoAdapter.getItem(0).itemContent =
                        brandList[options1].name + "-" + brandList[options1].groups[option2].name + "-" + brandList[options1].groups[option2].devices[options3].name
                    deviceInfoAdapter.notifyDataSetChanged()
                } else {
                    resetDeviceSelection()
                }
            } else {
                resetDeviceSelection()
            }
        }
            .build<Any>()

        // All three lists must be index-aligned, which requestData ensures by padding brands and
        // groups that have no children.
        pvOptions.setPicker(brandList, groupList, modelList)

        pvOptions.show()
    }

    /**
     * Clearing all three values makes submit stop with its hint until a complete type is chosen.
     */
    private fun resetDeviceSelection() {
        deviceInfoAdapter.getItem(0).itemContent = ""
        brandId = null
        groupId = null
        modelName = null

        ToastUtils.showShort("请选择正确的设备类型")
    }

    override fun initView() {
        setFragmentTitle("添加设备")

        mBinding.apply {
            // Photos scroll horizontally, with transparent spacers between them.
            devicePhotoRecycler.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            val divider = VerticalDividerItemDecoration.Builder(requireContext())
                .sizeResId(R.dimen.normal_divider).colorResId(R.color.transparent).build()
            devicePhotoRecycler.addItemDecoration(divider)
            devicePhotoRecycler.adapter = devicePhotoAdapter

            deviceInfoRecycler.layoutManager = LinearLayoutManager(requireContext())
            deviceInfoRecycler.adapter = deviceInfoAdapter

            deviceInfoRecycler.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext()).sizeResId(R.dimen.divider_size)
                    .colorResId(R.color.divider_color3).build()
            )
            // Row 0 opens the device type picker, the photo list's add entry the gallery.
            deviceInfoAdapter.onDeviceTypeClick = { showOptionsPicker() }
            devicePhotoAdapter.onAddPhotoClick = { openPhotoPicker() }
            // Editing: rows, photos and type start from the device passed in.
            deviceInfo?.let {
                brandId = it.type_id
                groupId = it.group_id
                modelName = it.name
                // Each URL is inserted at data.size - 1, ahead of the adapter's last item, so the
                // photos keep their order before it; selectedImages gets the same URLs for the
                // submit and close checks.
                it.images.forEach { url ->
                    selectedImages.add(url)
                    devicePhotoAdapter.addImage(devicePhotoAdapter.data.size - 1, url)
                }
                // Rows have fixed meanings: 0 type, 1 specification model, 2 brand, 3 license
                // number, 4 new rate. Missing optional fields become "".
                deviceInfoAdapter.data[0].itemContent = it.type_name + "-" + it.group_name + "-" + it.name
                deviceInfoAdapter.data[1].itemContent = it.specification_model
                deviceInfoAdapter.data[2].itemContent = it.brand_name ?: ""
                deviceInfoAdapter.data[3].itemContent = it.license_number ?: ""
                deviceInfoAdapter.data[4].itemContent = it.new_rate ?: ""
                deviceInfoAdapter.notifyDataSetChanged()
            }
            remarkEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Shows the current length of the remark through the input_count_tip format.
                    inputCountText.text = String.format(
                        getString(R.string.input_count_tip), remarkEdit.getTextString().length
                    )
                }
            })
            // Set after the watcher is attached, so the counter also shows the length of a remark
            // loaded from the device being edited.
            remarkEdit.setText(deviceInfo?.remark ?: "")

            submitButton.setOnClickListener {
                // The checks run in this order and stop at the first failure: photos, then the
                // three type values, then the specification model.
                if (selectedImages.isEmpty()) {
                    ToastUtils.showShort("至少上传一张设备照片")
                    return@setOnClickListener
                }
                if (brandId == null) {
                    ToastUtils.showShort("请选择设备类型")
                    return@setOnClickListener
                }
                if (groupId == null) {
                    ToastUtils.showShort("请选择设备类型")
                    return@setOnClickListener
                }
                if (modelName == null) {
                    ToastUtils.showShort("请选择设备类型")
                    return@setOnClickListener
                }
                val specificationModel = deviceInfoAdapter.getViewAt(
                    1, R.id.etItemContent
                ).run { (this as TextView).text.toString() }

                // Row 1 is required. A blank value ends the submit here with its hint.
                if (specificationModel.isBlank()) {
                    ToastUtils.showShort("请输入规格型号")
                    return@setOnClickListener
                }

                // Blank optional rows and the remark are sent as null rather than "".
                val brandName = (deviceInfoAdapter.getViewAt(
                    2, R.id.etItemContent
                ) as TextView).text.toString().ifBlank { null }
                val licenseNumber = (deviceInfoAdapter.getViewAt(
                    3, R.id.etItemContent
                ) as TextView).text.toString().ifBlank { null }
                val newRate = (deviceInfoAdapter.getViewAt(
                    4, R.id.etItemContent
                ) as TextView).text.toString().ifBlank { null }
                val remark = mBinding.remarkEdit.getTextString().ifBlank { null }

                showLoadingDialog()

                Log.e("info", Gson().toJson(brandId))

                // The same call creates or updates: id is null when adding and holds the device id
                // when editing. The non-null assertions rely on the checks above.
                val createDeviceResponse =
                    (viewModel as DeviceAddViewModel).onCreateDevice(
                        type_id = brandId!!,
                        group_id = groupId!!,
                        name = modelName!!,
                        specification_model = specificationModel,
                        brand_name = brandName,
                        license_number = licenseNumber,
                        new_rate = newRate,
                        remark = remark,
                        images = selectedImages.toTypedArray(),
                        id = deviceInfo?.id?.toString()
                    )
                // Any response data that is not a PhotoPathEntity reaches uiChange's success
                // branch.
                createDeviceResponse.observe(this@DeviceAddOrEditFragment, baseObserver)
            }

            // Deleting is offered only when editing. It runs only after the confirm dialog, and
            // its response goes through the same success path as submit.
            if (deviceInfo != null) {
                deleteButton.visibility = View.VISIBLE
                deleteButton.setOnClickListener {
                    "设备即将删除，且为不可恢复的，您确认要删除吗？".showOkCancelDialog(childFragmentManager) {
                        showLoadingDialog()
                        val deleteResponse =
                            (viewModel as DeviceAddViewModel).onDeleteDevice(deviceInfo?.id.toString())
                        deleteResponse.observe(this@DeviceAddOrEditFragment, baseObserver)
                    }
                }
            }
        }
    }

    /**
     * 打开图片选择器
     */
    private fun openPhotoPicker() {
        // The dialog stays up until the last upload of the batch finishes or the picker is
        // cancelled. The limit is 5 minus the photos already held; with 3 photos, up to 2 more can
        // be picked.
        showPhotoLoadingDialog()
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage()).selectionMode(PictureConfig.MULTIPLE).minSelectNum(1)
            .maxSelectNum(5 - selectedImages.size)
            .imageEngine(GlideImageLoader.getInstance())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .isCompress(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Starts a new batch. Item 0's compressed path is sent now, so photoIndex restarts
                // at 1, and uiChange sends the rest one at a time.
                override fun onResult(result: MutableList<LocalMedia>) {
                    photoIndex = 1
                    photoSelectList = result
                    val path = result[0].compressPath
                    val message = Message()
                    message.what = 1
                    message.obj = path
                    uiHandler.sendMessage(message)
                }

                override fun onCancel() {
                    dismissLoadingDialog()
                }
            })
    }

    private fun showPhotoLoadingDialog() {
        // Created once, then shown again on later picks.
        if (loadingDialog == null) {
            loadingDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
            loadingDialog?.setMessage("加载中...")
            // 设置是否可以通过点击Back键取消
            loadingDialog?.setCancelable(false)
            loadingDialog?.setOnKeyListener(keyListener)
        }
        loadingDialog?.show()
    }

    private fun dismissLoadingDialog() {
        // Only dismisses a dialog that exists and is showing, so extra calls do nothing.
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog?.dismiss()
            }
        }
    }

    override fun getViewModelDef(): ViewModel? {
        // The view model is scoped to this fragment.
        return ViewModelProvider(this).get(DeviceAddViewModel::class.java)
    }

    override fun uiChange(response: BaseResponse<*>) {
        // A PhotoPathEntity is one finished upload. For 3 photos: onResult sends item 0 and sets
        // photoIndex to 1; reply 1 sends item 1 and sets photoIndex to 2; reply 2 sends item 2 and
        // sets it to 3; reply 3 finds size == photoIndex and dismisses the dialog.
        when (response.data) {
            is PhotoPathEntity -> {
                if (photoSelectList.size > 1) {
                    selectedImages.add(response.data.url)
                    devicePhotoAdapter.addImage(
                        devicePhotoAdapter.data.size - 1, response.data.url
                    )

                    if (photoSelectList.size == photoIndex) {
                        dismissLoadingDialog()
                    } else {
                        val path = photoSelectList[photoIndex].compressPath
                        val message = Message()
                        message.what = 1
                        message.obj = path
                        uiHandler.sendMessage(message)
                    }
                    photoIndex += 1
                } else {
                    // A batch of one needs no chaining, so the dialog closes on its only reply.
                    dismissLoadingDialog()
                    selectedImages.add(response.data.url)
                    devicePhotoAdapter.addImage(
                        devicePhotoAdapter.data.size - 1, response.data.url
                    )
                }
            }
            else -> {
                (requireActivity() as MainActivity).apply {
                    setDevicePage(true)
                }
                ToastUtils.showShort("提交成功")
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Handler() binds to the Looper of the thread that builds the fragment. Message what == 1
     * carries a file path to upload.
     */
    private val uiHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                val uploadPhotoResponse =
                    (viewModel as DeviceAddViewModel).onUploadPhoto(msg.obj.toString())
                // The reply goes to uiChange, which may post the next path back here.
                uploadPhotoResponse.observe(this@DeviceAddOrEditFragment, baseObserver)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_device_add
    }

    override fun initBinding(view: View): FragmentDeviceAddBinding {
        return FragmentDeviceAddBinding.bind(view)
    }

    override fun canShowErrorLayout(): Boolean {
        return false
    }

    override fun requestData() {
        super.requestData()
        // Each response clears and refills brandList, then appends one group row and one model row
        // per brand.
        val response = (viewModel as DeviceAddViewModel).onGetDeviceBrandList()
        response.observe(
            this, BaseObserver(uiChange = {
                brandList.clear()
                brandList.addAll(data.orEmpty())
                for (i in 0 until brandList.size) {
                    val childTeams = ArrayList<Groups>()
                    val perChildTeams = ArrayList<ArrayList<Model>>()
                    // A brand with no groups gets one placeholder group holding one placeholder
                    // model, so every picker column has an entry at that index.
                    if (brandList[i].groups.size != 0 && brandList[i].groups != null) {
                        for (j in 0 until brandList[i].groups.size) {
                            childTeams.add(brandList[i].groups[j])
                            val sonList = ArrayList<Model>()
                            if (brandList[i].groups[j].devices != null && brandList[i].groups[j].devices.size != 0) {
                                sonList.addAll(brandList[i].groups[j].devices)
                            } else {
                                // A group with no devices gets one placeholder model for the same
                                // reason; picking it ends in resetDeviceSelection.
                                sonList.add(Model("", 0, 0, "", "", 0, 0, "", ""))
                            }
                            perChildTeams.add(sonList)
                        }
                    } else {
                        val perChilds = ArrayList<Model>()
                        perChilds.add(Model("", 0, 0, "", "", 0, 0, "", ""))
                        childTeams.add(Groups("", 0, 0, perChilds, "", "", 0, 0, "", ""))
                        perChildTeams.add(perChilds)
                    }
                    groupList.add(childTeams)
                    modelList.add(perChildTeams)
                }
            },
                canShowEmptyview = FalseResultLambda,
                statusLayoutManager = mStatusLayoutManager,
                mLoadingDialog = mLoadingDialog,
                fragment = this),
        )
    }

    override fun closeFragment() {
        // Rows 1 to 4 are read straight from their EditText views, which are compared below with
        // the passed device or with "".
        val itemContentView1 = deviceInfoAdapter.getViewAt(1, R.id.etItemContent) as EditText
        val itemContentView2 = deviceInfoAdapter.getViewAt(2, R.id.etItemContent) as EditText
        val itemContentView3 = deviceInfoAdapter.getViewAt(3, R.id.etItemContent) as EditText
        val itemContentView4 = deviceInfoAdapter.getViewAt(4, R.id.etItemContent) as EditText

        // Any difference from the passed-in device, or from empty values when adding, asks before
        // leaving. Text fields the device lacks are compared as "" against the edit text.
        if ((deviceInfo?.images ?: arrayListOf()) != selectedImages
            || deviceInfo?.type_id != brandId
            || deviceInfo?.group_id != groupId
            || deviceInfo?.name != modelName
            || (deviceInfo?.specification_model ?: "") != itemContentView1.getTextString()
            || (deviceInfo?.brand_name ?: "") != itemContentView2.getTextString()
            || (deviceInfo?.license_number ?: "") != itemContentView3.getTextString()
            || (deviceInfo?.new_rate ?: "") != itemContentView4.getTextString()
            || (deviceInfo?.remark ?: "") != mBinding.remarkEdit.getTextString()
        ) {
            // Confirming closes the screen; dismissing the dialog leaves it open with the edits
            // kept.
            XPopup.Builder(requireContext()).asConfirm(
                "未保存提示", "您的信息修改尚未保存，返回后信息不做任何修改，确定返回吗?"
            ) {
                superCloseFragment()
            }.show()
        } else {
            superCloseFragment()
        }
    }

    /**
     * Lets the confirm lambda and the else branch reach the base closeFragment without running
     * this override's check again.
     */
    private fun superCloseFragment() {
        super.closeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle and sends system Back through the
        // unsaved-changes check in closeFragment.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeFragment()
                }
            })
    }

    override fun onDestroyView() {
        // Removes queued upload messages so no upload starts or is observed after the view is
        // gone.
        uiHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        /**
         * Navigates without arguments, so deviceInfo is null and the screen adds a device.
         */
        fun lauchFragmentAdd(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.deviceAddOrEditFragment)
        }

        fun lauchFragmentEdit(fragment: Fragment, deviceInfoEntity: DeviceInfoEntity) {
            // Passes the device in the argument bundle, which deviceInfo reads to fill the form in
            // edit mode.
            fragment.findNavController().navigate(
                R.id.deviceAddOrEditFragment,
                DeviceAddOrEditFragmentArgs.Builder().setDeviceInfo(deviceInfoEntity).build().toBundle()
            )
        }
    }
}
