package com.brariro.android.image

import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils

/**
 * 文本为空白时显示提示信息并返回 true
 */
fun TextView.checkBlank(message: String): Boolean {
    // Whitespace-only text counts as blank, so the message is passed to ToastUtils.showShort.
    if (text.toString().isBlank()) {
        ToastUtils.showShort(message)
        return true
    }
    return false
}

/**
 * Never null; an empty view gives an empty string.
 */
fun TextView.getTextString(): String {
    return this.text.toString()
}
