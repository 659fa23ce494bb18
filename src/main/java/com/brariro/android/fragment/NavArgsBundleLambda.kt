/*
 * Supplies a Fragment's arguments Bundle on demand, throwing IllegalStateException when the
 * fragment has none.
 */
package com.brariro.android.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleLambda(private val fragment: Fragment) : () -> Bundle {
	override fun invoke(): Bundle {
		return fragment.arguments
			?: throw IllegalStateException("Fragment $fragment has null arguments")
	}
}
