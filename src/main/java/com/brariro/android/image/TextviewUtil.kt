/*
 * Holds two TextView extensions that read the text; callers need TextviewUtil in scope.
 */
package com.brariro.android.image

import android.widget.TextView

object TextviewUtil {
    fun TextView.getStringText(): String {
        return this.text.toString()
    }

    fun TextView.isEmpty():Boolean{
        return this.text.toString().isEmpty()
    }
}
