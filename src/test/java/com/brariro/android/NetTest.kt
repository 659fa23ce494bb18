package com.brariro.android

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.brariro.android.net.RetrofitHelp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's RetrofitHelp reaches the stub server with the saved token and reads replies through its converter. */
@RunWith(RobolectricTestRunner::class)
class NetTest {

    @Test
    fun repliesComeBackThroughTheConverter() = runBlocking {
        AppTestSupport.server
        Utils.init(RuntimeEnvironment.getApplication())
        SPStaticUtils.put(LoginInstance.TOKEN, AppTestSupport.server.login("13800000002", "pass5678"))
        val service = RetrofitHelp.instance.mIsuService

        val messages = service.getMessageList(1)
        assertTrue(messages.isSuccess())
        // the stub sends "order":"" for a message without an order: the converter drops it
        assertNull(messages.data!!.list.single().order)
        // an empty result is sent as "data":[]: the converter drops it too
        val logout = service.loginOut()
        assertTrue(logout.isSuccess())
        assertNull(logout.data)
        // the token is gone now: the server answers with the code the app reads as expired
        assertTrue(service.getUserInfo().tokenInvide())
        assertEquals(false, service.getUserInfo().isSuccess())
    }
}
