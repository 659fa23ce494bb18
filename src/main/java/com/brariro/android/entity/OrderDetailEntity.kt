package com.brariro.android.entity

import java.io.Serializable

/**
 * 订单详情，status 为 processing / finished / settling / settled
 */
data class OrderDetailEntity(
        var id: Int = 0,
        var status: String = "",
        var lessor_number: String = "",
        var lessor_contract_number: String = "",
        var lessee_name: String = "",
        var lessor_name: String = "",
        var project_name: String = "",
        var construction_site: String = "",
        var construction_unit: String = "",
        var construction_value: String = "",
        var device_name: String = "",
        var device_number: String = "",
        var device_quantity: String = "",
        var specification_model: String = "",
        var rental_price: String = "",
        var rent_amount: String = "",
        var lump_sum_price: String = "",
        var cost_price: String = "",
        var total_unit_price: String = "",
        var lessor_total_price: String = "",
        var total_u: String = "",
        var total: String = "",
        var receive_payment: String = "",
        var remaining_payment: String = "",
        var deduction_price: String = "",
        var deduction_description: String? = null,
        var created_at: String = "",
        var updated_at: String = ""
) : Serializable
