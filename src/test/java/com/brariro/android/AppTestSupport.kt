package com.brariro.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.brariro.android.base.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * Shared by the app's tests: one stub server per test JVM sandbox (the app's RetrofitHelp keeps the
 * first base URL it reads), MainActivity started as a user would, and a wait that lets the app's
 * network calls finish while the main looper runs.
 */
object AppTestSupport {
    const val PHONE = "13800000001"
    const val PASSWORD = "abc12345"

    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("brariro.api.url", it.baseUrl()) }
    }

    /** Starts MainActivity; with a phone, the user's token is saved first, as after an earlier login. */
    fun launch(loggedInAs: String? = null, expired: Boolean = false, password: String = PASSWORD): ActivityController<MainActivity> {
        server
        Utils.init(RuntimeEnvironment.getApplication())
        LoginInstance.instance.cleanLoginInfo()
        if (loggedInAs != null) SPStaticUtils.put(LoginInstance.TOKEN, server.login(loggedInAs, password))
        if (expired) server.expireToken(SPStaticUtils.getString(LoginInstance.TOKEN))
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    fun MainActivity.navHost(): NavHostFragment =
        supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment

    fun MainActivity.currentDestination(): Int? = navHost().navController.currentDestination?.id

    /** The fragment the nav host shows now. */
    fun MainActivity.currentFragment(): Fragment? = navHost().childFragmentManager.primaryNavigationFragment

    /** The shown screen and the fragments nested in it (its pager pages and theirs). */
    fun MainActivity.shownFragments(): List<Fragment> =
        generateSequence(listOf(currentFragment()!!)) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }.flatten().toList()

    fun MainActivity.waitForDestination(id: Int) = waitUntil { currentDestination() == id }

    /** The latest toast's text (utilcode's toasts carry it in their own view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Lays a view out at screen size, so a RecyclerView binds its rows. */
    fun layoutAsScreen(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 720, 1280)
    }

    /** Texts of the shown TextViews under a view, in layout order. */
    fun View.visibleTexts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
        else -> emptyList()
    }
}
