/*
 * Singleton zero-argument function object whose invoke always returns false.
 */
package com.brariro.android.fragment

object FalseResultLambda : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
