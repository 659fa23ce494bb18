/*
 * Each test launches the app through AppTestSupport, signed out or with the test phone's saved
 * token, waits for navigation to reach the expected destination, then checks that destination or
 * the login state left behind.
 */
package com.brariro.android

import com.brariro.android.AppTestSupport.currentDestination
import com.brariro.android.AppTestSupport.launch
import com.brariro.android.AppTestSupport.waitForDestination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash screen opens first-in without a token, main with a valid one, first-in when it is refused. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun withoutTokenOpensFirstIn() {
        val activity = launch().get()
        activity.waitForDestination(R.id.firstInFragment)
        assertEquals(R.id.firstInFragment, activity.currentDestination())
    }

    @Test
    fun savedTokenOpensMain() {
        // Reaching main does not show which session was restored, so the logged-in user's phone is
        // compared too.
        val activity = launch(AppTestSupport.PHONE).get()
        activity.waitForDestination(R.id.mainFragment)
        assertEquals(AppTestSupport.PHONE, LoginInstance.instance.userInfo?.phone)
    }

    @Test
    fun refusedTokenOpensFirstIn() {
        // With expired = true, the test also checks that startup cleared the remembered login.
        launch(AppTestSupport.PHONE, expired = true).get().waitForDestination(R.id.firstInFragment)
        assertEquals(false, LoginInstance.instance.hasLastLogin())
    }
}
