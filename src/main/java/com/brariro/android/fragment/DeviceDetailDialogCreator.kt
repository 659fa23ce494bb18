/*
 * Builds a bottom-sheet dialog that shows the host fragment's device record. The content view is
 * attached once, when the dialog is created. Each call to show() binds that view again and fills
 * it from fragment.deviceInfo(), so the dialog always reflects the record as it is at show time.
 * The fragment's status string then decides which status badge, review message and left button are
 * visible.
 */
package com.brariro.android.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.youth.banner.indicator.CircleIndicator
import com.brariro.android.R
import com.brariro.android.adapter.BannerImageAdapter
import com.brariro.android.adapter.DetailInfoAdapter
import com.brariro.android.databinding.DialogDeviceDetailBinding
import com.brariro.android.entity.DetailInfoShowEntity
import com.brariro.android.widget.StrongBottomSheetDialog

class DeviceDetailDialogCreator(private val fragment: DeviceListContentFragment) : () -> StrongBottomSheetDialog {
	override fun invoke(): StrongBottomSheetDialog {
		val dialog =
			object : StrongBottomSheetDialog(this.fragment.requireContext(), R.style.BottomSheetDialog) {
				override fun show() {
					// Binds to the view from dialogView(), the same call passed to setContentView
					// below, so the binding works on the dialog's own content.
					DialogDeviceDetailBinding.bind(this@DeviceDetailDialogCreator.fragment.dialogView()).let { binding ->

						this@DeviceDetailDialogCreator.fragment.deviceInfo()?.images?.takeIf { it.isNotEmpty() }?.let {
							BannerImageAdapter(
								this@DeviceDetailDialogCreator.fragment.requireContext(),
								this@DeviceDetailDialogCreator.fragment.deviceInfo()?.images
							).let { imageAdapter ->
								binding.bannerDevicePhoto.addBannerLifecycleObserver(this@DeviceDetailDialogCreator.fragment)
									.setAdapter(imageAdapter)
									.setIndicator(CircleIndicator(this@DeviceDetailDialogCreator.fragment.requireContext()))
								binding.bannerDevicePhoto.start()
								// Here `this` is the dialog object, so the banner listener
								// receives the dialog.
								imageAdapter.setOnBannerListener(
									DialogBannerListener(
										this,
									)
								)
							}
						}

						// A new adapter is built on every show. It lists seven rows in a fixed
						// order, and null fields show as empty text.
						binding.rvDeviceInfo.run {
							layoutManager = LinearLayoutManager(this@DeviceDetailDialogCreator.fragment.requireContext())
							DetailInfoAdapter().let {
								it.setData(
									arrayOf(
										DetailInfoShowEntity(
											"设备编号：",
											this@DeviceDetailDialogCreator.fragment.deviceInfo()?.number ?: ""
										),
										DetailInfoShowEntity(
											"牌照号：",
											this@DeviceDetailDialogCreator.fragment.deviceInfo()?.license_number ?: ""
										),
										DetailInfoShowEntity(
											"设备名称：",
											this@DeviceDetailDialogCreator.fragment.deviceInfo()?.name ?: ""
										),
										DetailInfoShowEntity(
											"规则型号：",
											this@DeviceDetailDialogCreator.fragment.deviceInfo()?.specification_model ?: ""
										),
										DetailInfoShowEntity(
											"品牌名称：",
											this@DeviceDetailDialogCreator.fragment.deviceInfo()?.brand_name ?: ""
										),
										DetailInfoShowEntity(
											"成新率：",
											this@DeviceDetailDialogCreator.fragment.deviceInfo()?.new_rate ?: ""
										),
										DetailInfoShowEntity(
											"底盘/车架号：",
											""
										),
									).toList()
								)
								adapter = it
							}
						}

						// The prefix is always written, even when the message is null.
						binding.tvShenHeBrief.text =
							"审核失败：${this@DeviceDetailDialogCreator.fragment.deviceInfo()?.review_message ?: ""}"
						binding.tvRemark.text = this@DeviceDetailDialogCreator.fragment.deviceInfo()?.remark ?: ""

						binding.btnCloseDialog.setOnClickListener(DialogCloseListener(this))

						// Any status other than these three leaves the badge, message and button
						// as the layout or an earlier show left them.
						when (this@DeviceDetailDialogCreator.fragment.status) {
							"reviewing" -> {
								binding.btnLeft.let {
									it.text = "撤销审核"
									it.visibility = View.GONE
								}
								binding.tvShenHeBrief.visibility = View.INVISIBLE
								binding.btnLeft.setOnClickListener(DialogCancelReviewListener(this))

								binding.tvDeviceStatus.let {
									it.visibility = View.VISIBLE
									it.text = "审核中"
									it.setBackgroundResource(R.drawable.bg_shen_he_ing)
								}
							}
							"failed" -> {
								binding.btnLeft.let {
									it.text = "重新编辑"
									// deviceInfo() is read at click time, so reEdit gets the
									// current record rather than the one shown when the dialog
									// opened.
									it.setOnClickListener {
										this@DeviceDetailDialogCreator.fragment.run {
											reEdit(deviceInfo())
										}
									}
								}
								binding.tvDeviceStatus.let {
									it.visibility = View.VISIBLE
									it.text = "审核失败"
									it.setBackgroundResource(R.drawable.bg_shen_he_failed)
								}
							}
							"success" -> {
								binding.btnLeft.visibility = View.GONE
								binding.tvShenHeBrief.visibility = View.INVISIBLE

								binding.tvDeviceStatus.visibility = View.GONE
							}
						}

						// Calling super last makes the dialog appear only after every view has
						// been filled.
						super.show()
					}
				}
			}

		dialog.let {
			it.setContentView(this.fragment.dialogView())
			// Caps the sheet at the full screen height.
			it.setMaxHeight(ScreenUtils.getScreenHeight())
		}
		return dialog
	}
}
