/*
 * Shows the details of one order, passed in as a navigation argument when the screen is opened.
 * lauchFragment packs an OrderDetailEntity into the argument bundle and navigates to this screen.
 * On the receiving side, a lazy delegate reads the entity back from the bundle the first time it
 * is needed. initView then fills the binding in two passes: first the status-specific colours,
 * icon and settlement block, then the fields every status shares.
 */
package com.brariro.android.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.brariro.android.R
import com.brariro.android.base.BaseFragment
import com.brariro.android.databinding.FragmentOrderDetailBinding
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.OrderDetailEntity

/**
 * Has no view model or network responses of its own, so all displayed data comes from the entity
 * in the arguments.
 */
class OrderDetailFragment : BaseFragment<FragmentOrderDetailBinding>() {

	companion object {
		/**
		 * Builds the argument bundle through the Builder and toBundle. The destination id and the
		 * argument type must match what the receiving fragment reads back in
		 * messageEntityDelegate.
		 */
		fun lauchFragment(fragment: Fragment, orderDetail: OrderDetailEntity) {
			fragment.findNavController().navigate(R.id.orderDetailFragment, OrderDetailArgs.Builder(orderDetail).build().toBundle())
		}
	}

	/**
	 * The bundle is parsed once, on the first call to getMessageEntity, and every later call
	 * returns the same cached entity.
	 */
	private val messageEntityDelegate = lazy {
		OrderDetailArgs.fromBundle(NavArgsBundleLambda(this)()).messageEntity
	}

	override fun getViewModelDef(): ViewModel? {
		TODO("Not yet implemented")
	}

	override fun canShowLoadingView() = false

	override fun getLayoutId(): Int {
		return R.layout.fragment_order_detail
	}

	override fun initBinding(view: View): FragmentOrderDetailBinding {
		return FragmentOrderDetailBinding.bind(view)
	}

	/**
	 * Left empty: the screen does nothing when a response arrives.
	 */
	override fun uiChange(response: BaseResponse<*>) {

	}

	/**
	 * Each status branch sets its own colour drawable, icon and text colour. The settlement block
	 * llOver is shown for every status except "processing".
	 */
	override fun initView() {
		setFragmentTitle("订单详情")
		// A null entity or null status matches no string case, so it falls into the else branch.
		when (getMessageEntity()?.status) {
			"processing" -> {
				mBinding.ivLessorNumber.setBackgroundResource(R.drawable.bg_1cb71a_1dp)
				mBinding.ivDeviceQuantity.setBackgroundResource(R.drawable.bg_1cb71a_1dp)
				mBinding.ivOrderStatus.setImageResource(R.mipmap.icon_order_ing)
				mBinding.tvOrderStatus.text = "进行中"
				mBinding.tvOrderStatus.setTextColor(resources.getColor(R.color.bg_message_status_green))
				mBinding.llOver.visibility = View.GONE
			}
			"settling" -> {
				mBinding.ivLessorNumber.setBackgroundResource(R.drawable.bg_ff3939_1dp)
				mBinding.ivDeviceQuantity.setBackgroundResource(R.drawable.bg_ff3939_1dp)
				mBinding.ivOrderStatus.setImageResource(R.mipmap.icon_order_settling)
				mBinding.llOver.visibility = View.GONE
				mBinding.tvOrderStatus.text = "结算中"
				mBinding.tvOrderStatus.setTextColor(resources.getColor(R.color.bg_message_status_red))

				mBinding.llOver.visibility = View.VISIBLE
				mBinding.tvUpdatedAt.text = getMessageEntity()?.updated_at
				// The price must equal exactly "0.00", so "0" or "0.0" fail this test. With price
				// "0.00", or a blank description, the row shows "- 0.00 元". With description "d"
				// and price "15.00", it shows "d15.00 元".
				if (getMessageEntity()!!.deduction_price.equals("0.00") || getMessageEntity()?.deduction_description.isNullOrBlank()) {

					mBinding.llDeductionDescription.visibility = View.VISIBLE
					mBinding.tvDeductionDescription.text = "- 0.00 元"
				} else {
					mBinding.llDeductionDescription.visibility = View.VISIBLE
					mBinding.tvDeductionDescription.text =
							getMessageEntity()?.deduction_description + getMessageEntity()?.deduction_price + " 元"
				}

				// total_u is shown as is, while total gets the currency suffix appended.
				mBinding.tvTotalU.text = getMessageEntity()?.total_u
				mBinding.tvTotal.text = getMessageEntity()?.total + " 元"
			}
			"settled" -> {
				mBinding.ivLessorNumber.setBackgroundResource(R.drawable.bg_9c9c9c_1dp)
				mBinding.ivDeviceQuantity.setBackgroundResource(R.drawable.bg_9c9c9c_1dp)
				mBinding.ivOrderStatus.setImageResource(R.mipmap.icon_order_settled)
				mBinding.llOver.visibility = View.GONE
				mBinding.tvOrderStatus.text = "已结算"
				mBinding.tvOrderStatus.setTextColor(resources.getColor(R.color.bg_message_status_gray))
				mBinding.llOver.visibility = View.VISIBLE
				mBinding.tvUpdatedAt.text = getMessageEntity()?.updated_at
				if (getMessageEntity()!!.deduction_price.equals("0.00") || getMessageEntity()?.deduction_description.isNullOrBlank()) {

					mBinding.llDeductionDescription.visibility = View.VISIBLE
					mBinding.tvDeductionDescription.text = "- 0.00 元"
				} else {
					mBinding.llDeductionDescription.visibility = View.VISIBLE
					mBinding.tvDeductionDescription.text =
							getMessageEntity()?.deduction_description + getMessageEntity()?.deduction_price + " 元"
				}

				mBinding.tvTotalU.text = getMessageEntity()?.total_u
				mBinding.tvTotal.text = getMessageEntity()?.total + " 元"
			}
			else -> {
				mBinding.ivLessorNumber.setBackgroundResource(R.drawable.bg_fdb951_1dp)
				mBinding.ivDeviceQuantity.setBackgroundResource(R.drawable.bg_fdb951_1dp)
				mBinding.ivOrderStatus.setImageResource(R.mipmap.icon_order_over)
				mBinding.tvOrderStatus.setTextColor(resources.getColor(R.color.bg_message_status_yellow))
				mBinding.tvOrderStatus.text = "已完成"
				mBinding.llOver.visibility = View.VISIBLE
				mBinding.tvUpdatedAt.text = getMessageEntity()?.updated_at
				if (getMessageEntity()!!.deduction_price.equals("0.00") || getMessageEntity()?.deduction_description.isNullOrBlank()) {

					mBinding.llDeductionDescription.visibility = View.VISIBLE
					mBinding.tvDeductionDescription.text = "- 0.00 元"
				} else {
					mBinding.llDeductionDescription.visibility = View.VISIBLE
					mBinding.tvDeductionDescription.text =
							getMessageEntity()?.deduction_description + getMessageEntity()?.deduction_price + " 元"
				}

				mBinding.tvTotalU.text = getMessageEntity()?.total_u
				mBinding.tvTotal.text = getMessageEntity()?.total + " 元"
			}
		}

		// These fields are set after the when block and are the same for all statuses.
		mBinding.tvLesseeName.text = getMessageEntity()?.lessee_name
		mBinding.tvLessorName.text = getMessageEntity()?.lessor_name
		// Uses !!, so the entity must be present for this screen to build.
		mBinding.tvConstructionValue.text = getMessageEntity()!!.construction_value
		// An order number of 42 is shown as "订单编号（42)".
		mBinding.tvLessorNumber.text = "订单编号（" + getMessageEntity()?.lessor_number + ")"
		mBinding.tvProjectName.text = getMessageEntity()?.project_name
		mBinding.tvConstructionSite.text = getMessageEntity()?.construction_site
		mBinding.tvLessorContractNumber.text = getMessageEntity()?.lessor_contract_number
		mBinding.tvDeviceQuantity.text = getMessageEntity()?.device_quantity
		mBinding.tvDeviceName.text = getMessageEntity()?.device_name
		mBinding.tvDeviceNumber.text = getMessageEntity()?.device_number
		mBinding.tvSpecificationModel.text = getMessageEntity()?.specification_model
		mBinding.tvConstructionUnit.text = getMessageEntity()?.construction_unit
		// Appending to a nullable value through the safe call gives the text "null 元" when the
		// field is null.
		mBinding.tvRentalPrice.text = getMessageEntity()?.rental_price+" 元"
		mBinding.tvRentAmount.text = getMessageEntity()?.rent_amount+" 元"
		mBinding.tvLumpSumPrice.text = getMessageEntity()?.lump_sum_price+" 元"
		mBinding.tvCostPrice.text = getMessageEntity()?.cost_price+" 元"
		mBinding.tvTotalUnitPrice.text = getMessageEntity()?.total_unit_price+" 元"
		mBinding.tvLessorTotalPrice.text = getMessageEntity()?.lessor_total_price+" 元"

	}

	/**
	 * Reads through the lazy delegate, so the bundle is not parsed again on repeated calls within
	 * initView.
	 */
	private fun getMessageEntity(): OrderDetailEntity? {
		return this.messageEntityDelegate.value

	}
}
