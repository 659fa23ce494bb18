/*
 * TextView used as a countdown button. start saves the text, disables the view and runs a
 * CountDownTimer that rewrites the text every second. reset runs when the timer finishes or the
 * view is detached: it cancels the timer, restores the saved text and enables the view again.
 */
package com.brariro.android.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 获取验证码按钮：start() 后不可点击并每秒显示剩余秒数，结束后恢复原文字
 */
class CounterDownTextview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var timer: CountDownTimer? = null
    private var originalText: CharSequence? = null

    /**
     * 开始倒计时，默认 60 秒；倒计时中再次调用不会重新开始
     */
    @JvmOverloads
    fun start(seconds: Int = 60) {
        if (timer != null) return
        // The current text is saved before the ticks overwrite it, so reset can put it back.
        originalText = text
        isEnabled = false
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds. For example, 59,990 ms left gives (59,990 + 999) /
                // 1000 = 60, shown as "60s".
                text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                reset()
            }
        }.start()
    }

    private fun reset() {
        timer?.cancel()
        timer = null
        text = originalText
        isEnabled = true
    }

    override fun onDetachedFromWindow() {
        // A running timer is stopped when the view leaves the window, so its callbacks stop
        // changing a detached view.
        if (timer != null) reset()
        super.onDetachedFromWindow()
    }
}
