/*
 * Drives the first-in screen's login and register dialogs under Robolectric against the stub
 * server from AppTestSupport. It checks the toast for each refused input and the destination
 * reached on success. Each test calls open first, which launches MainActivity and sets the
 * activity field that pickRegion, pickPhoto and the error-screen checks read, so those helpers
 * must run after it. Inputs are set through the Dialog extensions at the bottom, and every click
 * idles the main looper, so toasts from local validation can be asserted at once while server
 * round trips are polled with waitUntil. SMS codes are read back from the server rather than
 * guessed, and the forgot-password test restores its seeded password in a finally block.
 */
package com.brariro.android

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.brariro.android.AppTestSupport.toast
import com.brariro.android.AppTestSupport.PASSWORD
import com.brariro.android.AppTestSupport.PHONE
import com.brariro.android.AppTestSupport.currentDestination
import com.brariro.android.AppTestSupport.currentFragment
import com.brariro.android.AppTestSupport.launch
import com.brariro.android.AppTestSupport.waitForDestination
import com.brariro.android.AppTestSupport.waitUntil
import com.brariro.android.base.MainActivity
import com.brariro.android.fragment.DialogErrorActivity
import com.brariro.android.fragment.FirstInFragment
import com.brariro.android.fragment.SelectLocationActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

/** From the first-in screen: the login dialog (log in, forgot password) and the three register steps. */
@RunWith(RobolectricTestRunner::class)
class LoginRegisterJobsTest {

    /**
     * Assigned by open and read by every helper that starts or inspects activities, so reading it
     * before open throws.
     */
    private lateinit var activity: MainActivity
    /**
     * A getter, so each use reads AppTestSupport.server at call time.
     */
    private val server get() = AppTestSupport.server

    @Test
    fun logInRefusesBadInputThenOpensMainScreen() {
        val login = open(R.id.tvBtnLogin)
        // With every field empty, the phone check is the first to refuse, before any request is
        // sent.
        login.click(R.id.btnLogin)
        assertEquals("手机号码不能为空", toast())
        login.type(R.id.etInputPhone to PHONE, R.id.etInputPassword to "wrong123")
        login.click(R.id.btnLogin)
        assertEquals("请先同意《个人信息保护声明》", toast())
        login.click(R.id.cbLogin)
        login.click(R.id.btnLogin)
        // The wrong password is only refused by the server, so the toast arrives later and is
        // polled for rather than asserted after the click.
        waitUntil { toast() == "密码错误" }
        // A refused login stays on the first-in destination and stores no last login.
        assertEquals(R.id.firstInFragment, activity.currentDestination())
        assertFalse(LoginInstance.instance.hasLastLogin())

        // The protection checkbox is still ticked from the earlier click, so only the password is
        // retyped.
        login.type(R.id.etInputPassword to PASSWORD)
        login.click(R.id.btnLogin)
        activity.waitForDestination(R.id.mainFragment)
        assertEquals("登录成功", toast())
        assertFalse(login.isShowing)
        // The token the app holds in memory must equal the one persisted under
        // LoginInstance.TOKEN.
        assertEquals(SPStaticUtils.getString(LoginInstance.TOKEN), LoginInstance.instance.loginToken)
        assertEquals(PHONE, LoginInstance.instance.userInfo?.phone)
    }

    @Test
    fun forgotPasswordRefusesBadInputThenResetsAndLogsIn() {
        // A seeded account other than PHONE, so changing its password cannot break logins in other
        // tests; SMS type 2 is the same type restorePassword sends.
        val phone = "13800000002"
        val dialog = open(R.id.tvBtnLogin)
        dialog.click(R.id.tvBtnForgetPassword)
        // Switching to forgot-password hides the login button and shows the change-password button
        // in the same dialog.
        assertEquals(listOf(false, true), listOf(dialog.shown(R.id.btnLogin), dialog.shown(R.id.btnChangePwd)))
        dialog.type(R.id.etInputPhone to phone)
        val code = smsCode(dialog, phone, 2)
        // The two new passwords differ by one character, so the mismatch check fires locally and
        // nothing is sent.
        dialog.type(R.id.etInputValideCode to code, R.id.etInputPasswordNew to "newpass66", R.id.etInputPasswordAgain to "newpass67")
        dialog.click(R.id.btnChangePwd)
        assertEquals("两次密码不一致", toast())
        // The passwords now match but the code is off by one (see wrong), so the server itself
        // refuses it.
        dialog.type(R.id.etInputValideCode to wrong(code), R.id.etInputPasswordAgain to "newpass66")
        dialog.click(R.id.btnChangePwd)
        waitUntil { toast() == "验证码错误" }
        assertTrue(dialog.shown(R.id.btnChangePwd))
        // The finally restores the password even when an assertion fails after the server has
        // already stored the new one.
        try {
            dialog.type(R.id.etInputValideCode to code)
            dialog.click(R.id.btnChangePwd)
            // A successful reset switches the dialog back to its login view.
            waitUntil { dialog.shown(R.id.btnLogin) }
            assertEquals("密码重置成功", toast())
            dialog.type(R.id.etInputPassword to "newpass66")
            dialog.click(R.id.cbLogin)
            dialog.click(R.id.btnLogin)
            activity.waitForDestination(R.id.mainFragment)
            assertEquals(phone, LoginInstance.instance.userInfo?.phone)
        } finally {
            restorePassword(phone, "pass5678")
        }
    }

    @Test
    fun registerThreeStepsOpensMainScreen() {
        // An unregistered number, with SMS type 1 for registering.
        val phone = "13900000101"
        val reg = open(R.id.tvBtnRegister)
        reg.type(R.id.etInputPhone to phone)
        reg.type(R.id.etInputValideCode to smsCode(reg, phone, 1), R.id.etInputPassword to "regpass88", R.id.etInputPasswordAgain to "regpass88")
        // The region is chosen in SelectLocationActivity and shown here as the three names joined.
        pickRegion(reg)
        assertEquals("浙江省杭州市西湖区", reg.text(R.id.tvOrgLocation))
        reg.click(R.id.cbregister)
        reg.click(R.id.btnNextStep)
        waitUntil { reg.shown(R.id.btnStep2) }
        reg.click(R.id.tvDialogTitleStep2) // back to step 1 keeps the input
        assertEquals(listOf(true, phone), listOf(reg.shown(R.id.btnNextStep), reg.text(R.id.etInputPhone)))
        reg.click(R.id.btnNextStep)
        waitUntil { reg.shown(R.id.btnStep2) }

        // Each upload sets that side's URL on FirstInFragment; which name and ID number get filled
        // depends on the photo's file name, as the unknown front in the next test shows.
        pickPhoto(reg, true, "idcard_front_wangfang.jpg")
        pickPhoto(reg, false, "idcard_back_wangfang.jpg")
        waitUntil { reg.text(R.id.etIdName) == "王芳" }
        assertEquals("440106199205200048", reg.text(R.id.etIdNumber))
        reg.click(R.id.btnStep2)
        waitUntil { reg.shown(R.id.btnRegister) }
        // Step 3 prefills the card holder with the name read from the ID card.
        assertEquals("王芳", reg.text(R.id.etBankCardUser))

        reg.type(R.id.etBankName to "中国银行", R.id.etBankNumber to "6216600000001234567")
        reg.click(R.id.btnRegister)
        activity.waitForDestination(R.id.mainFragment)
        assertEquals("注册成功", toast())
        assertEquals(listOf(phone, "王芳"), LoginInstance.instance.userInfo.let { listOf(it?.phone, it?.real_name) })
        // the password, ID-card and bank account numbers stay out of the device log
        assertTrue(ShadowLog.getLogs().none { log -> listOf("regpass88", "440106199205200048", "6216600000001234567").any { it in log.msg } })
        // Logs in on the server with the registered phone and password; the returned value is not
        // checked here.
        server.login(phone, "regpass88")
    }

    @Test
    fun registerRefusesBadStepOneInputAndUnknownIdCard() {
        val phone = "13900000102"
        val reg = open(R.id.tvBtnRegister)
        // With an empty form, the phone check refuses first.
        reg.click(R.id.btnNextStep)
        assertEquals("手机号码不能为空", toast())
        reg.type(R.id.etInputPhone to phone)
        val code = smsCode(reg, phone, 1)
        // A wrong code and mismatched passwords are typed together, and the local mismatch check
        // reports first, so the wrong code only reaches the server once the passwords match.
        reg.type(R.id.etInputValideCode to wrong(code), R.id.etInputPassword to "regpass88", R.id.etInputPasswordAgain to "regpass89")
        reg.click(R.id.btnNextStep)
        assertEquals("两次密码不一致", toast())
        reg.type(R.id.etInputPasswordAgain to "regpass88")
        pickRegion(reg)
        reg.click(R.id.btnNextStep)
        assertEquals("请先同意《个人信息保护声明》", toast())
        // The refused attempt leaves the protection box unticked.
        assertFalse(reg.findViewById<CheckBox>(R.id.cbregister).isChecked)
        reg.click(R.id.cbregister)
        reg.click(R.id.btnNextStep)
        waitUntil { toast() == "验证码错误" }
        // A refused code keeps step 1 showing and step 2 hidden.
        assertEquals(listOf(true, false), listOf(reg.shown(R.id.btnNextStep), reg.shown(R.id.btnStep2)))
        reg.type(R.id.etInputValideCode to code)
        reg.click(R.id.btnNextStep)
        waitUntil { reg.shown(R.id.btnStep2) }

        // An unknown front image makes the upload fail, and the app reports it by starting
        // DialogErrorActivity with a msg extra rather than by a toast.
        pickPhoto(reg, true, "unknown_front.jpg")
        pickPhoto(reg, false, "idcard_back_zhaolei.jpg")
        // the gallery screens were started before it
        lateinit var error: Intent
        waitUntil {
            // nextStartedActivity removes one started intent per call and returns null when none
            // are left, which ends generateSequence, so the earlier gallery intents are skipped
            // and only the error intent is kept.
            generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == DialogErrorActivity::class.java.name }?.also { error = it } != null
        }
        assertEquals("身份证正面照片不合法", error.getStringExtra("msg"))
        // The captured intent is replayed into a real DialogErrorActivity to check the texts it
        // shows for that msg.
        val screen = Robolectric.buildActivity(DialogErrorActivity::class.java, error).setup().get()
        assertEquals(listOf("正面上传错误", "您的身份证正面上传错误，请重新上传"),
            listOf(R.id.tv_tips, R.id.tv_alltips).map { screen.findViewById<TextView>(it).text.toString() })
        screen.findViewById<View>(R.id.tv_close).performClick()
        assertTrue(screen.isFinishing)
    }

    /** First-in screen without a saved login; taps its login or register button and returns the dialog it shows. */
    private fun open(button: Int): Dialog {
        // launch with no phone starts without a saved login, so the first-in destination is
        // awaited before tapping.
        activity = launch().get()
        activity.waitForDestination(R.id.firstInFragment)
        activity.findViewById<View>(button).performClick()
        // The dialog the button opened is the latest one Robolectric recorded.
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    /** Taps the countdown button and returns the code the server sent, once the app has had the reply. */
    private fun smsCode(dialog: Dialog, phone: String, type: Int): String {
        // Keeping the previous code lets the wait tell a freshly sent code from one left by an
        // earlier request for the same phone and type.
        val old = server.lastSmsCode(phone, type)
        dialog.click(R.id.tvBtnGetValidecode)
        // The tap disables the button at once, as the countdown starts.
        assertFalse(dialog.findViewById<View>(R.id.tvBtnGetValidecode).isEnabled)
        waitUntil { server.lastSmsCode(phone, type).let { it != null && it != old } }
        // The server has stored the code, but the app's handling of the reply may still be in
        // flight, so the pause and idle let it finish before the code is typed.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        return server.lastSmsCode(phone, type)
    }

    /**
     * Example: 123456 becomes 123457 and 999999 wraps to 000000, so the result never equals the
     * code and keeps six digits.
     */
    private fun wrong(code: String) = "%06d".format((code.toInt() + 1) % 1_000_000)

    /** Opens the region screen from the register dialog, taps 浙江省, 杭州市, 西湖区 and hands its result back. */
    private fun pickRegion(reg: Dialog) {
        // The tap starts the picker for a result, and the shadow hands back that intent so the
        // picker can be built with it.
        reg.click(R.id.tvOrgLocation)
        val started = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectLocationActivity::class.java, started.intent).setup().get()
        // Searches the view tree depth-first and returns the first ListView it meets, or null.
        fun View.list(): ListView? = this as? ListView
            ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).list() } }
        val list = picker.window.decorView.list()!!
        // Each tap reloads the list with the next level, so each name is looked up in the adapter
        // as it is at that moment; the third tap finishes the picker.
        listOf("浙江省", "杭州市", "西湖区").forEach { name ->
            list.performItemClick(null, (0 until list.count).first { list.adapter.getItem(it) == name }, 0)
        }
        assertTrue(picker.isFinishing)
        // The picker's result is delivered to MainActivity by hand, and the looper is idled so the
        // dialog's location text updates.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps an ID-card side, hands the gallery a photo with this file name and waits for its upload. */
    private fun pickPhoto(reg: Dialog, front: Boolean, name: String) {
        // The uploaded URLs are kept on FirstInFragment, and comparing with the value before the
        // tap tells when this upload has completed.
        val first = activity.currentFragment() as FirstInFragment
        fun url() = if (front) first.mIdFrontUrl else first.mIdReserveUrl
        val before = url()
        // PictureSelector ignores a gallery opened within 800 ms (wall clock) of the last one.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        reg.click(if (front) R.id.ivIdCardFront else R.id.ivIdCardReserve)
        // The gallery is skipped: a four-byte file with the given name is written and passed
        // straight to the selector's result listener as an already compressed image.
        val f = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = f.path; compressPath = f.path; isCompressed = true }))
        waitUntil { url() != before }
    }

    /** Puts the seeded password back through the server's reset calls (other tests log in with it). */
    private fun restorePassword(phone: String, password: String) = listOf("sendSmsCode", "forgetPassword").forEach { call ->
        val form = FormBody.Builder().add("phone", phone).add("type", "2").add("password", password)
            .add("sms_code", server.lastSmsCode(phone, 2) ?: "").build()
        // Runs twice: sendSmsCode goes first with the previous code in its form, then
        // forgetPassword's form is built after that call and so carries the new code; both send
        // the same fields, and each response is only closed.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/users/" + call).post(form).build()).execute().close()
    }

    /**
     * Sets each field's text directly, in the order given.
     */
    private fun Dialog.type(vararg fields: Pair<Int, String>) = fields.forEach { (id, s) -> findViewById<TextView>(id).text = s }

    private fun Dialog.click(id: Int) {
        findViewById<View>(id).performClick()
        // Idling after the click runs posted work, so toasts and view changes from synchronous
        // handling are visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
     */
    private fun Dialog.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

}
