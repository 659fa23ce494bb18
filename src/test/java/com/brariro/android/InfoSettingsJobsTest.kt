/*
 * Drives MainActivity against the stub server through the user-info tab, the company and user-info
 * edit screens, the phone change dialog, feedback, the agreement pages and settings. Tests that
 * only read use the seed user PHONE, while tests that change data first create their own user with
 * ownUser, so their edits do not touch another test's records. tab taps a bottom tab and returns
 * its resumed page, and screen waits for a nav destination and lays it out. pickPhoto feeds the
 * gallery a new file and waits for its upload. Most waits go through waitUntil, which idles the
 * main looper between checks.
 */
package com.brariro.android

import android.app.AlertDialog
import android.graphics.Bitmap
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brariro.android.AppTestSupport.shownFragments
import com.brariro.android.AppTestSupport.toast
import com.brariro.android.AppTestSupport.layoutAsScreen
import com.brariro.android.AppTestSupport.PASSWORD
import com.brariro.android.AppTestSupport.PHONE
import com.brariro.android.AppTestSupport.currentDestination
import com.brariro.android.AppTestSupport.currentFragment
import com.brariro.android.AppTestSupport.launch
import com.brariro.android.AppTestSupport.navHost
import com.brariro.android.AppTestSupport.server
import com.brariro.android.AppTestSupport.visibleTexts
import com.brariro.android.AppTestSupport.waitUntil
import com.brariro.android.adapter.FeadbackAdapter
import com.brariro.android.base.MainActivity
import com.brariro.android.fragment.SettingFragment
import com.brariro.android.fragment.UserInfoFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** My info, company and user info edit, settings (push, feedback, agreements, cache, version, logout). */
@RunWith(RobolectricTestRunner::class)
class InfoSettingsJobsTest {

    /**
     * Set by start(); the helpers read views through it.
     */
    private lateinit var activity: MainActivity

    @Test
    fun myInfoShowsUserAndCompany() {
        start(PHONE)
        val info = tab<UserInfoFragment>(2)
        // The seed user's personal, bank and company fields all appear on the page.
        assertTrue(info.visibleTexts().containsAll(listOf("PT100001", "张建国", "13800000001", "330106198503150017",
            "中国工商银行", "6222021001112345678", "杭州建安机械租赁有限公司", "91330106MA2B3C4D5E", "浙江省杭州市西湖区")))
        // A user with a company sees the company and licence blocks and no edit entry.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), orgViews(info))
    }

    @Test
    fun companyInfoSavedShowsOnMyInfo() {
        start(ownUser("13777700011"))
        val info = tab<UserInfoFragment>(2)
        // A fresh user has no company, so only the edit entry shows.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), orgViews(info))
        info.tap(R.id.llEditOrgInfo)
        val edit = screen(R.id.companyInfoFragment)
        edit.type(R.id.etOrgName, "南京玄武机械租赁有限公司")
        edit.type(R.id.etOrgNumber, "91320102MA1X2Y3Z4")
        pickPhoto(edit, R.id.tvBtnUploadPic)
        edit.tap(R.id.btnUpdateInfo)
        // A 17-character code is rejected; the 18-character one below is accepted.
        waitUntil { toast() == "统一社会信用代码格式不正确" }
        edit.type(R.id.etOrgNumber, "91320102MA1X2Y3Z4W")
        edit.tap(R.id.btnUpdateInfo)
        screen(R.id.mainFragment)
        assertEquals("保存成功", toast())
        // Once saved, the page shows the company blocks in place of the edit entry.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), orgViews(info))
        // The address line appears even though the test never typed it.
        assertTrue(info.visibleTexts().containsAll(listOf("南京玄武机械租赁有限公司", "91320102MA1X2Y3Z4W", "江苏省南京市玄武区")))
    }

    @Test
    fun avatarAndBankInfoSaved() {
        val edit = openUserInfoEdit(ownUser("13777700012"))
        // Picking the avatar uploads and saves it at once, with no save button.
        pickPhoto(edit, R.id.ivUserHead)
        assertEquals("修改成功", toast())
        assertTrue(LoginInstance.instance.userInfo!!.avatar!!.contains("/uploads/avatar_"))
        val bank = edit.findViewById<RecyclerView>(R.id.rvBankInfo)
        // Row 0 holds the bank name and row 1 the card number.
        fun row(i: Int) = bank.findViewHolderForAdapterPosition(i)!!.itemView
        row(0).type(R.id.tvUserInfoEditRightItem, "中国银行")
        row(1).type(R.id.tvUserInfoEditRightItem, "62170012")
        edit.tap(R.id.btnSaveUserInfo)
        // An 8-digit card number is rejected; the 19-digit one below is accepted.
        waitUntil { toast() == "银行卡号格式不正确" }
        row(1).type(R.id.tvUserInfoEditRightItem, "6217001234567800012")
        edit.tap(R.id.btnSaveUserInfo)
        waitUntil { toast() == "保存成功" }
        // The header's left button goes back.
        edit.tap(R.id.ivHeaderLeft)
        screen(R.id.mainFragment)
        // Showing the tab again reads the saved bank details.
        assertTrue(tab<UserInfoFragment>(2).visibleTexts().containsAll(listOf("中国银行", "6217001234567800012")))
    }

    @Test
    fun phoneChangeChecksOldThenNewNumber() {
        val edit = openUserInfoEdit(ownUser("13777700013"))
        // Row 1 of the user list opens the phone change dialog.
        edit.findViewById<RecyclerView>(R.id.rvUserInfo).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val shown = ShadowDialog.getLatestDialog()
        val dialog = shown.window!!.decorView
        val phone = dialog.findViewById<EditText>(R.id.etInputPhone)
        // The dialog starts with the current number, which cannot be edited until it is verified.
        assertEquals("13777700013" to false, phone.text.toString() to phone.isEnabled)
        fun verify(number: String, wrongFirst: Boolean) {
            dialog.tap(R.id.tvBtnGetValidecode)
            // Polls the server until it has recorded an SMS code for this number.
            waitUntil { server.lastSmsCode(number, 3) != null }
            val code = server.lastSmsCode(number, 3)
            if (wrongFirst) {
                // The wrong code always differs from the real one: 111111 when the real one is
                // 000000, otherwise 000000.
                dialog.type(R.id.etInputValideCode, if (code == "000000") "111111" else "000000")
                dialog.tap(R.id.btnNextStep)
                waitUntil { toast() == "验证码错误" }
            }
            dialog.type(R.id.etInputValideCode, code)
            dialog.tap(R.id.btnNextStep)
        }
        verify("13777700013", wrongFirst = true)
        // Verifying the old number unlocks the phone field.
        waitUntil { phone.isEnabled }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)) // the send button counts down first
        phone.setText("13777700014")
        verify("13777700014", wrongFirst = false)
        waitUntil { toast() == "修改成功" }
        // The dialog closes once the new number is verified.
        assertFalse(shown.isShowing)
        layoutAsScreen(edit)
        // The edit screen now shows the new number.
        assertTrue(edit.visibleTexts().contains("13777700014"))
        server.login("13777700014", PASSWORD)
    }

    @Test
    fun feedbackChecksThenSubmitsAndListsIt() {
        start(ownUser("13777700015"))
        tab<SettingFragment>(3).tap(R.id.itemFeedback)
        val form = screen(R.id.feedbackFragment)
        form.tap(R.id.btnSubmitFeedback)
        // The type is checked before the description.
        assertEquals("请选择反馈类型", toast())
        form.tap(R.id.rbBug)
        form.tap(R.id.btnSubmitFeedback)
        assertEquals("请输入问题描述", toast())
        form.type(R.id.etQuestionDesc, "列表刷新后闪退")
        pickPhoto(form, R.id.ivUploadPic)
        // The picked photo is one item in the form's picture list.
        assertEquals(1, form.findViewById<RecyclerView>(R.id.rvPicFeedback).adapter!!.itemCount)
        form.tap(R.id.btnSubmitFeedback)
        screen(R.id.mainFragment)
        assertEquals("提交成功", toast())
        // The new feedback heads the list.
        val row = feedbackList().findViewHolderForAdapterPosition(0)!!.itemView
        // The row shows just the type label and the description, plus one picture.
        assertEquals(listOf("BUG", "列表刷新后闪退"), row.visibleTexts())
        assertEquals(1, row.findViewById<RecyclerView>(R.id.rvPicFeedback).adapter!!.itemCount)
    }

    @Test
    fun feedbackListLoadsMoreAndRefreshesFromPageOne() {
        // Twenty records, each created one minute after the last, so record 20 is the newest.
        start(ownUser("13777700016", feedbacks = 20))
        val list = feedbackList()
        val refresh = activity.currentFragment()!!.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        fun shown() = (list.adapter as FeadbackAdapter).data.map { it.describe }
        // The first page runs from record 20 down to record 6: fifteen rows.
        assertEquals((20 downTo 6).map { "反馈$it" }, shown())
        pull(refresh) { autoLoadMore() }
        // Load more appends the last five, and that short page ends paging.
        assertEquals((20 downTo 1).map { "反馈$it" }, shown())
        assertEquals("没有更多数据了", toast())
        pull(refresh) { autoRefresh() }
        // Refresh goes back to the first fifteen rows.
        assertEquals((20 downTo 6).map { "反馈$it" }, shown())
    }

    @Test
    fun agreementPagesShowTheirContent() {
        start(PHONE)
        // Each item maps to its header title and to the title inside the loaded HTML.
        mapOf(R.id.itemUserAgreement to ("个人信息保护声明" to "用户协议"), R.id.itemPrivacy to ("隐私政策" to "隐私政策"),
            R.id.itemAboutUs to ("关于我们" to "关于我们"), R.id.itemCancellation to ("关于注销账号" to "注销协议")
        ).forEach { (item, titles) ->
            tab<SettingFragment>(3).tap(item)
            val page = screen(R.id.webviewFragment)
            val web = shadowOf(page.findViewById<WebView>(R.id.webview))
            // loaded as text with a base URL: Chinese, "%" and "#" are not read as URL escapes
            waitUntil { web.lastLoadDataWithBaseURL != null }
            assertEquals(titles.first, page.findViewById<TextView>(R.id.tvHeaderTitle).text.toString())
            // The loaded HTML's title tag names the page.
            assertTrue(web.lastLoadDataWithBaseURL.data.contains("<title>${titles.second}</title>"))
            page.tap(R.id.ivHeaderLeft)
            // Back to the main screen before the next item.
            screen(R.id.mainFragment)
        }
    }

    @Test
    fun settingsOpenPushSettingsShowVersionAndClearCache() {
        // 3 shl 20 is 3,145,728 bytes, which the cache item shows as 3M or 3.xM.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "big.bin").apply { writeBytes(ByteArray(3 shl 20)) }
        start(PHONE)
        val settings = tab<SettingFragment>(3)
        settings.tap(R.id.itemPushSetting)
        val intent = shadowOf(activity).nextStartedActivity
        // The push item opens the system notification settings for this app's package.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS to activity.packageName, intent.action to intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        assertEquals(listOf("版本信息", "1.0"), settings.findViewById<View>(R.id.itemVersionInfo).visibleTexts())
        val cache = settings.findViewById<View>(R.id.itemClearCache)
        // The second text of the cache item is the size.
        assertTrue(cache.visibleTexts().toString(), cache.visibleTexts()[1].matches(Regex("3(\\.\\d)?M")))
        cache.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // One second of clock time lets the clearing finish and the label update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("清除缓存", "0K"), cache.visibleTexts())
        // The file written at the start of the test is gone.
        assertFalse(file.exists())
    }

    @Test
    fun logoutReturnsToFirstInAndForgetsToken() {
        start(PHONE)
        tab<SettingFragment>(3).tap(R.id.tvHeaderRight)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        screen(R.id.firstInFragment)
        assertEquals("退出登录成功", toast())
        // After logout, the nav graph starts at the first-in screen.
        assertEquals(R.id.firstInFragment, activity.navHost().navController.graph.startDestination)
        // No saved login and no user info remain.
        assertEquals(false to null, LoginInstance.instance.hasLastLogin() to LoginInstance.instance.userInfo)
    }

    private fun start(phone: String) {
        activity = launch(phone).get()
        screen(R.id.mainFragment)
    }

    /** Taps bottom tab [i] and returns its page once resumed. */
    private inline fun <reified T : Fragment> tab(i: Int): View {
        activity.findViewById<TabLayout>(R.id.tabNav).getTabAt(i)!!.view.performClick()
        waitUntil { activity.shownFragments().any { it is T && it.isResumed } }
        return activity.shownFragments().first { it is T }.requireView()
    }

    /** The nav host's screen [id] once shown, laid out so its lists have rows. */
    private fun screen(id: Int): View {
        // Waits for both the destination id and the fragment's resumed state.
        waitUntil { activity.currentDestination() == id && activity.currentFragment()?.isResumed == true }
        return activity.currentFragment()!!.requireView().also { layoutAsScreen(it) }
    }

    private fun View.tap(id: Int) = findViewById<View>(id).performClick()

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun openUserInfoEdit(phone: String): View {
        start(phone)
        // The edit button on the user-info tab.
        tab<UserInfoFragment>(2).tap(R.id.tvBtnEdit)
        return screen(R.id.userInfoEditFragment)
    }

    /** Settings -> feedback -> its header button "我的反馈": the list once loaded. */
    private fun feedbackList(): RecyclerView {
        tab<SettingFragment>(3).tap(R.id.itemFeedback)
        screen(R.id.feedbackFragment).tap(R.id.tvHeaderRight)
        val list = screen(R.id.feedbackListFragment).findViewById<RecyclerView>(R.id.rvFeedback)
        // Done once rows have arrived and no dialog is showing; a null latest dialog counts as
        // none showing.
        waitUntil { list.adapter!!.itemCount > 0 && ShadowDialog.getLatestDialog()?.isShowing != true }
        // The whole screen is laid out so that rows can be found by position.
        return list.also { layoutAsScreen(activity.currentFragment()!!.requireView()) }
    }

    /** Company block, licence block and edit entry on "我的信息". */
    private fun orgViews(info: View) = listOf(R.id.llOrgInfo, R.id.llYingYeZhiZhao, R.id.llEditOrgInfo).map { info.findViewById<View>(it).visibility }

    /** Taps [button] (the gallery ignores opens within 800 ms), hands the gallery a new photo, waits for its upload. */
    private fun pickPhoto(screen: View, button: Int) {
        // Resets the gallery's static last-click time by reflection, so this open is not dropped
        // as a repeat.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        screen.tap(button)
        // nanoTime gives each photo its own file name.
        val f = File(activity.cacheDir, "photo${System.nanoTime()}.png")
        f.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Calls the gallery's result listener directly with the file, marked compressed so its own
        // path serves as the compressed one.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = f.path; compressPath = f.path; isCompressed = true }))
        // A dialog must have been shown: a null latest dialog never satisfies this wait.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        layoutAsScreen(screen)
    }

    private fun pull(refresh: SmartRefreshLayout, action: SmartRefreshLayout.() -> Boolean) {
        assertTrue(refresh.action())
        // Each round moves the clock forward 100 ms, so the layout's animation ends and the layout
        // returns to idle.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); refresh.state == RefreshState.None }
    }



    /** A copy of 13800000002 (no company) with this phone, the shared password and feedback "反馈1"..: no other test's data. */
    private fun ownUser(phone: String, feedbacks: Int = 0): String {
        // addUser returns the new user's id, which ties the feedback records below to that user.
        val id = server.addUser(phone, PASSWORD)
        // Record ids are id * 100 + i, so user 7's third record gets id 703.
        server.addRecords("feedback", (1..feedbacks).map { i ->
            JsonObject().apply { addProperty("id", id * 100 + i); addProperty("user_id", id); addProperty("type", 1)
                // The minute equals i, so higher numbers are newer; with zero feedbacks the list
                // is empty.
                addProperty("describe", "反馈$i"); addProperty("created_at", "2024-06-01 10:%02d".format(i)) }
        })
        // Returned so that callers can pass it straight to start.
        return phone
    }
}
