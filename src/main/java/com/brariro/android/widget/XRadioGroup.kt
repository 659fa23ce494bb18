/*
 * LinearLayout that keeps a single RadioButton checked among buttons at any depth inside its
 * children. addView scans each new child tree, gives buttons without an id a generated one and
 * attaches a shared checked listener. That listener, check and setCheckedStateForView keep
 * checkedRadioButtonId in step with the buttons and report each change to the registered listener.
 * Buttons added inside a child after that child joined the group are not scanned.
 */
package com.brariro.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton

/**
 * 单选组：与 RadioGroup 相同，但 RadioButton 可以嵌套在子布局里。
 * 选中其中一个时取消其他的选中。
 */
class XRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda.
     */
    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(group: XRadioGroup, checkedId: Int)
    }

    /**
     * 当前选中按钮的 id，未选中为 View.NO_ID
     */
    var checkedRadioButtonId = View.NO_ID
        /**
         * The setter is private, so the id changes only through setCheckedId, which also notifies
         * the listener.
         */
        private set

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * 代码改变按钮状态时置位，避免回调再次进入
     */
    private var protectFromCheckedChange = false

    /**
     * Skips unchecks and changes made by the group itself. When the user checks a new button, the
     * old one is unchecked under protection and then the new id is recorded.
     */
    private val childOnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (protectFromCheckedChange || !isChecked) return@OnCheckedChangeListener
            // Example: button A (id 1) is checked and the user taps B (id 2). A is set to false
            // without a callback, checkedRadioButtonId becomes 2, and the listener receives 2.
            if (checkedRadioButtonId != View.NO_ID && checkedRadioButtonId != buttonView.id) {
                setCheckedStateForView(checkedRadioButtonId, false)
            }
            setCheckedId(buttonView.id)
        }

    /**
     * LinearLayout's other addView overloads all end in this three-argument one, so children
     * inflated from layout XML are scanned too.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        attachRadioButtons(child)
    }

    /**
     * 找出 view 及其子布局中的 RadioButton 并监听它们的选中
     */
    private fun attachRadioButtons(view: View) {
        if (view is RadioButton) {
            // A generated id is needed because the group tracks buttons by id and finds them again
            // with findViewById.
            if (view.id == View.NO_ID) {
                view.id = View.generateViewId()
            }
            // If several buttons arrive already checked, the last one scanned wins and the earlier
            // ones are unchecked.
            if (view.isChecked) {
                if (checkedRadioButtonId != View.NO_ID) {
                    setCheckedStateForView(checkedRadioButtonId, false)
                }
                setCheckedId(view.id)
            }
            // This replaces any checked listener the button already had.
            view.setOnCheckedChangeListener(childOnCheckedChangeListener)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                attachRadioButtons(view.getChildAt(i))
            }
        }
    }

    /**
     * 选中 id 对应的按钮；View.NO_ID 清除选中
     */
    fun check(id: Int) {
        // Checking the current id again does nothing. NO_ID always passes through, so clearing
        // notifies the listener with NO_ID, even when nothing was checked.
        if (id != View.NO_ID && id == checkedRadioButtonId) return
        if (checkedRadioButtonId != View.NO_ID) {
            setCheckedStateForView(checkedRadioButtonId, false)
        }
        if (id != View.NO_ID) {
            // This change runs under protection, so childOnCheckedChangeListener skips it;
            // setCheckedId below records the id and notifies the listener once.
            setCheckedStateForView(id, true)
        }
        setCheckedId(id)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    private fun setCheckedId(id: Int) {
        checkedRadioButtonId = id
        onCheckedChangeListener?.onCheckedChanged(this, id)
    }

    private fun setCheckedStateForView(viewId: Int, checked: Boolean) {
        // findViewById searches the whole subtree. A missing id or a view that is not a
        // RadioButton is skipped, though check() still records that id.
        val view = findViewById<View>(viewId)
        if (view is RadioButton) {
            // The flag is set around the change because setting isChecked calls
            // childOnCheckedChangeListener right away.
            protectFromCheckedChange = true
            view.isChecked = checked
            protectFromCheckedChange = false
        }
    }
}
