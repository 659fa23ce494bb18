/*
 * A row view that inflates item_info into itself and reads its custom XML attributes once, at
 * construction, to fill a left title and a right value, each with an optional icon, plus a
 * divider. After that, callers change the texts or the right text color through the setters and
 * read the right text back, all through the shared binding.
 */
package com.brariro.android.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.brariro.android.R
import com.brariro.android.databinding.ItemInfoBinding

class ItemInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {
    var binding: ItemInfoBinding

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.item_info, this)
        // Binding the returned view works because inflate with a parent attaches the layout to
        // this view and returns this view itself.
        binding = ItemInfoBinding.bind(rootView)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemInfoView)
        // Left title text
        typedArray.getString(R.styleable.ItemInfoView_infoLeftText)?.run {
            binding.leftText.text = this
        }
        // Left title icon
        typedArray.getResourceId(R.styleable.ItemInfoView_infoLeftIcon, 0).run {
            // An unset icon yields id 0, which clears any drawable rather than skipping the call.
            binding.leftText.setCompoundDrawablesWithIntrinsicBounds(this, 0, 0, 0)
        }
        // Right content text
        typedArray.getString(R.styleable.ItemInfoView_infoRightText)?.run {
            binding.rightText.text = this
        }
        // Right content icon
        typedArray.getResourceId(R.styleable.ItemInfoView_infoRightIcon, 0).run {
            binding.rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, this, 0)
        }
        // Right content text size: getDimension gives pixels, so it is set as pixels; unset is 14sp
        typedArray.getDimension(
            R.styleable.ItemInfoView_infoRightTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        ).run {
            binding.rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this)
        }
        // Divider visibility
        typedArray.getBoolean(R.styleable.ItemInfoView_infoShowDivider, true).run {
            // GONE means a hidden divider takes no space; the divider shows unless the attribute
            // is false.
            binding.divider.visibility = if (this) VISIBLE else GONE
        }
        // Divider horizontal margin
        typedArray.getDimension(R.styleable.ItemInfoView_infoDividerMargin, 10f).run {
            (binding.divider.layoutParams as LayoutParams).setMargins(this.toInt(), 0, this.toInt(), 0)
        }
        // Recycle only after every attribute is read; the array must not be used after this.
        typedArray.recycle()
    }

    fun setLeftText(text: String) {
        binding.leftText.text = text
    }

    fun setRightText(text: String) {
        binding.rightText.text = text
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through this view's context.
     */
    fun setRightTextColor(@ColorRes colorId: Int) = binding.rightText.setTextColor(ContextCompat.getColor(context, colorId))

    /**
     * Returns only the right text, as a String of its current content.
     */
    fun getTextContent() = binding.rightText.text.toString()
}
