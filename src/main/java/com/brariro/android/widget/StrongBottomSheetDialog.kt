/*
 * BottomSheetDialog whose window height and peek height can both be capped at a pixel value.
 * setMaxHeight stores the value and applies it at once only if onCreate has already run. Otherwise
 * onCreate applies it.
 */
package com.brariro.android.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 可限制最大高度的 BottomSheetDialog：窗口高度与展开前的 peek 高度都限制为 maxHeight
 */
open class StrongBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    private var mMaxHeight = 0
    private var mCreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCreated = true
        applyMaxHeight()
    }

    /**
     * 单位为像素；在显示前调用时于 onCreate 中生效
     */
    fun setMaxHeight(height: Int) {
        mMaxHeight = height
        if (mCreated) {
            applyMaxHeight()
        }
    }

    private fun applyMaxHeight() {
        // Zero or a negative value means no cap, and the default sizes stay.
        if (mMaxHeight <= 0) return
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mMaxHeight)
        window?.setGravity(Gravity.BOTTOM)
        // The peek height equals the window height, so the sheet opens at its full capped height.
        behavior.peekHeight = mMaxHeight
    }
}
