/*
 * Hosts the app's single screen by inflating ActivityMainBinding. It also keeps three plain fields
 * that other screens set and read to choose where returning to home lands: the orders page or not,
 * which order sub-page, and the device reviewing page or not.
 */
package com.brariro.android.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.brariro.android.databinding.ActivityMainBinding

/**
 * 唯一的 Activity：activity_main 中的 NavHostFragment 承载导航图。
 * 同时保存返回主页时要切换的页面标记（订单页及其子页、设备审核中页）。
 */
class MainActivity : AppCompatActivity() {

    private var showOrderPage = false
    private var orderPageIndex = 0
    private var devicePage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // utilcode 的 Toast、SP 等工具要在任何页面使用前初始化
        Utils.init(application)
        // Utils.init comes before super.onCreate, so fragments that super.onCreate restores from
        // saved state can already use the utilities.
        super.onCreate(savedInstanceState)
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)
    }

    /**
     * 返回主页时是否切到订单页
     */
    fun isShowOrderPage(): Boolean = showOrderPage

    fun setShowOrderPage(show: Boolean) {
        showOrderPage = show
    }

    /**
     * 切到订单页时显示的子页：0 全部，1 进行中，2 完成，3 结算
     */
    fun getOrderPageIndex(): Int = orderPageIndex

    fun setOrderPageIndex(index: Int) {
        orderPageIndex = index
    }

    /**
     * 返回主页时是否切到设备“审核中”页
     */
    fun isDevicePage(): Boolean = devicePage

    fun setDevicePage(show: Boolean) {
        devicePage = show
    }
}
