/*
 * Drives MainActivity end to end against the shared stub server: the device pager's three status
 * tabs with their paging and empty layout, the detail dialog, the row adapter's reuse, and adding,
 * re-editing and deleting devices. start() logs in as the seed user and shows the first tab.
 * showTab taps a tab and waits for its page to handle a reply, rows reads that page's adapter
 * data, and addScreen opens the add or edit screen and waits for its device types. Every wait goes
 * through settle, which advances the main looper's clock in 50 ms steps. Specs typed by the tests
 * carry System.nanoTime() so they can be told apart from devices already on the server.
 */
package com.brariro.android

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPStaticUtils
import com.brariro.android.AppTestSupport.toast
import com.brariro.android.AppTestSupport.layoutAsScreen
import com.brariro.android.AppTestSupport.currentDestination
import com.brariro.android.AppTestSupport.currentFragment
import com.brariro.android.AppTestSupport.launch
import com.brariro.android.AppTestSupport.shownFragments
import com.brariro.android.AppTestSupport.visibleTexts
import com.brariro.android.AppTestSupport.waitForDestination
import com.brariro.android.AppTestSupport.waitUntil
import com.brariro.android.adapter.DeviceStatusAdapter
import com.brariro.android.base.MainActivity
import com.brariro.android.entity.DeviceInfoEntity
import com.brariro.android.fragment.DeviceAddOrEditFragment
import com.brariro.android.fragment.DeviceListContentFragment
import com.brariro.android.fragment.SettingFragment
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Devices by status (paging, empty layout), detail dialog, add, edit and delete. */
@RunWith(RobolectricTestRunner::class)
class DeviceJobsTest {

    /**
     * Set by start(), or directly in a test; every helper reads views through it.
     */
    private lateinit var activity: MainActivity
    /**
     * Status values in tab order: showTab(i) finds the page whose status is statuses[i].
     */
    private val statuses = listOf("success", "reviewing", "failed")

    @Test
    fun tabsListByStatusAndEmptyLayoutWithoutDevices() {
        start()
        // the seed's two failed devices may be used up by the edit and delete tests
        statuses.forEachIndexed { i, s -> assertTrue(s, rows(showTab(i)).run { (i == 2 || isNotEmpty()) && all { it.status == s } }) }
        // Drops the first user's login before saving the second seed user's token, which the fresh
        // activity below reads when it starts.
        LoginInstance.instance.cleanLoginInfo()
        SPStaticUtils.put(LoginInstance.TOKEN, AppTestSupport.server.login("13800000002", "pass5678"))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.waitForDestination(R.id.mainFragment)
        val page = showTab(1)
        // This user has no reviewing devices: the adapter is empty and the list shows its
        // empty-layout text.
        assertTrue(rows(page).isEmpty() && page.rv(R.id.rvDeviceList).visibleTexts().contains("暂无数据"))
    }

    @Test
    fun loadMoreAppendsShortLastPageAndRefreshStartsOver() {
        val page = start()
        val refresh: SmartRefreshLayout = page.requireView().findViewById(R.id.refreshLayout)
        val first = rows(page).map { it.id }
        // A full first page holds exactly limitPages rows, so the seed must hold more success
        // devices than that.
        assertEquals(page.limitPages, first.size)
        pull(refresh, up = true) { rows(page).size > first.size }
        val all = rows(page).map { it.id }
        // The second page is appended after the first, is shorter than a full page and repeats no
        // id. A short page ends paging with the no-more-data toast.
        assertTrue(all.take(first.size) == first && all.size < 2 * first.size && all.distinct() == all)
        assertEquals("没有更多数据了", toast())
        // Refresh starts over from page one, giving exactly the first page's ids again.
        pull(refresh, up = false) { rows(page).size == first.size }
        assertEquals(first, rows(page).map { it.id })
        // Loading more after the refresh reaches the same total, so paging restarted from page one
        // rather than staying at its end.
        pull(refresh, up = true) { rows(page).size == all.size }
    }

    @Test
    fun tapShowsDetailDialogForItsStatus() {
        val success = start()
        val device = rows(success)[0]
        val dialog = openDetail(success)
        // The dialog's visible texts include the device's number, name and model.
        assertTrue(dialog.window!!.decorView.visibleTexts().containsAll(listOf(device.number, device.name, device.specification_model)))
        val banner = dialog.findViewById<Banner<*, *>>(R.id.bannerDevicePhoto)
        // One banner page per device image.
        assertEquals(device.images.size, banner.adapter.realCount)
        banner.first(ImageView::class.java)!!.performClick() // the photos open full screen
        // A second, different dialog is now showing on top of the detail dialog.
        assertTrue(ShadowDialog.getLatestDialog().let { it !== dialog && it.isShowing })
        // A success device shows neither the status label nor the left button.
        assertTrue(listOf(R.id.tvDeviceStatus, R.id.btnLeft).all { dialog.findViewById<View>(it).visibility == View.GONE })
        dialog.findViewById<View>(R.id.btnCloseDialog).performClick()
        assertFalse(dialog.isShowing)
        // A reviewing device shows its status label, still without the left button.
        openDetail(showTab(1)).run { assertTrue(text(R.id.tvDeviceStatus) == "审核中" && findViewById<View>(R.id.btnLeft).visibility == View.GONE) }
    }

    @Test
    fun reusedRowKeepsNoPictureOrTintOfTheDeviceBefore() {
        val devices = rows(start())
        // A standalone list and adapter, so that one holder can be bound to two devices in turn.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val adapter = DeviceStatusAdapter().also { list.adapter = it }
        // Row 0 is a failed device with images; row 1 is a device with no images.
        adapter.setList(listOf(devices[0].copy(status = "failed"), devices[1].copy(images = arrayListOf())))
        // Laid out at screen size so the image view has a size before binding.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0)).apply { layoutAsScreen(itemView) }
        val image = holder.itemView.findViewById<ImageView>(R.id.ivDevice)
        adapter.bindViewHolder(holder, 0)
        // The failed row gets a picture and a colour filter once image loading has run.
        settle { image.drawable != null && image.colorFilter != null }
        adapter.bindViewHolder(holder, 1)
        // One settle round lets any loading started by the second bind finish.
        settle { true }
        // Binding the imageless device clears both the picture and the tint left over from row 0.
        assertEquals(null to null, image.drawable to image.colorFilter)
    }

    @Test
    fun addDeviceFromReviewingTabShowsItThere() {
        start()
        val reviewing = showTab(1) // the page shown already must reload too
        val add = addScreen(R.id.ivAddDevide)
        pickType(add, 0)
        // Picker index 0 yields type, group and name joined by dashes.
        assertEquals("挖掘机-小型挖掘机-SY75C", add.row(0).text(R.id.tvItemContent))
        // nanoTime keeps the spec unique among devices that other tests have left on the shared
        // server.
        val spec = "ADD-${System.nanoTime()}"
        add.edit(1).setText(spec)
        add.edit(2).setText("三一")
        addPhotos(add, 2)
        add.click(R.id.btnSubmit)
        activity.waitForDestination(R.id.mainFragment)
        assertEquals("提交成功", toast())
        // After submit, the device pager shows the reviewing tab.
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.vpDevice).currentItem)
        // The page fetched before adding has to reload before it lists the new device.
        settle { rows(reviewing).any { it.specification_model == spec } }
        val added = rows(reviewing).single { it.specification_model == spec }
        // The name comes from the picked type, the brand was typed in row 2, and two photos were
        // uploaded.
        assertEquals(listOf("SY75C", "三一", 2), listOf(added.name, added.brand_name, added.images.size))
    }

    @Test
    fun addDeviceAfterLoggingOutAndInAgainShowsItOnReviewing() {
        start()
        // Bottom tab 3 is the settings page.
        activity.findViewById<TabLayout>(R.id.tabNav).getTabAt(3)!!.view.performClick()
        settle { activity.shownFragments().any { it is SettingFragment && it.isResumed } }
        // The header's right button logs out once the confirm dialog is accepted.
        activity.shownFragments().first { it is SettingFragment }.click(R.id.tvHeaderRight)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        activity.waitForDestination(R.id.firstInFragment)
        // The first-in screen's login button opens the login dialog, where the check box is ticked
        // before the login button is pressed.
        activity.findViewById<View>(R.id.tvBtnLogin).performClick()
        ShadowDialog.getLatestDialog().run {
            findViewById<EditText>(R.id.etInputPhone).setText(AppTestSupport.PHONE)
            findViewById<EditText>(R.id.etInputPassword).setText(AppTestSupport.PASSWORD)
            listOf(R.id.cbLogin, R.id.btnLogin).forEach { findViewById<View>(it).performClick() }
        }
        activity.waitForDestination(R.id.mainFragment)
        // Back on the success tab, so that landing on reviewing below is the app's doing.
        showTab(0)
        val add = addScreen(R.id.ivAddDevide)
        pickType(add, 0)
        val spec = "RELOGIN-${System.nanoTime()}"
        add.edit(1).setText(spec)
        addPhotos(add, 1)
        add.click(R.id.btnSubmit)
        activity.waitForDestination(R.id.mainFragment)
        // The status tab bar's selected tab is the reviewing one.
        assertEquals("审核中", activity.findViewById<TabLayout>(R.id.tabLayout).run { getTabAt(selectedTabPosition)!!.text })
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.vpDevice).currentItem)
        // Looked up by status at this moment, not held over from before the logout.
        settle { rows(page("reviewing")).any { it.specification_model == spec } }
    }

    @Test
    fun addScreenChecksBeforeSubmitAndAsksBeforeLeavingChanges() {
        start()
        addScreen(R.id.ivAddDevide)
        activity.onBackPressedDispatcher.onBackPressed() // nothing changed: leaves at once
        activity.waitForDestination(R.id.mainFragment)
        // Leaving an unchanged screen raises no confirm dialog.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        val add = addScreen(R.id.ivAddDevide)
        add.click(R.id.btnSubmit)
        // The checks run in order: photos first, then device type, then spec.
        assertEquals("至少上传一张设备照片", toast())
        addPhotos(add, 1)
        add.click(R.id.btnSubmit)
        assertEquals("请选择设备类型", toast())
        pickType(add, 3) // 压路机 has no groups
        // A type without groups is rejected as soon as it is picked, and the type stays unset.
        assertEquals("请选择正确的设备类型", toast())
        add.click(R.id.btnSubmit)
        assertEquals("请选择设备类型", toast())
        pickType(add, 0)
        add.click(R.id.btnSubmit) // row 1 empty: nothing is sent
        val end = System.currentTimeMillis() + 500
        // Half a second of real time for any request to come back, so the checks below show that
        // nothing was sent.
        settle { System.currentTimeMillis() > end }
        assertEquals("请输入规格型号", toast())
        // Still on the add screen.
        assertEquals(R.id.deviceAddOrEditFragment, activity.currentDestination())
        activity.onBackPressedDispatcher.onBackPressed()
        // With changes made, back asks first, and confirming leaves.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        activity.waitForDestination(R.id.mainFragment)
    }

    @Test
    fun failedDeviceReEditedGoesToReviewing() {
        start()
        val failed = showTab(2)
        val device = rows(failed)[0]
        val screen = reEdit(failed, device)
        // The edit screen opens filled with the device's type path and its spec.
        assertEquals("${device.type_name}-${device.group_name}-${device.name}", screen.row(0).text(R.id.tvItemContent))
        assertEquals(device.specification_model, screen.edit(1).text.toString())
        // The photo list holds each existing image plus the add entry.
        assertEquals(device.images.size + 1, screen.rv(R.id.rvDevicePhoto).adapter!!.itemCount)
        val spec = "EDIT-${System.nanoTime()}"
        screen.edit(1).setText(spec)
        screen.click(R.id.btnSubmit)
        activity.waitForDestination(R.id.mainFragment)
        // Same id, new spec, now listed under reviewing.
        settle { rows(page("reviewing")).any { it.id == device.id && it.specification_model == spec } }
        showTab(2)
        // Once the failed tab reloads, the device is gone from it.
        settle { rows(failed).none { it.id == device.id } }
    }

    @Test
    fun deleteRemovesFailedDevice() {
        start()
        val failed = showTab(2)
        val device = rows(failed)[0]
        // The delete button sits on the re-edit screen.
        reEdit(failed, device).click(R.id.btnDelete)
        // Waits for the confirm dialog, which can appear only after a looper round.
        settle { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        activity.waitForDestination(R.id.mainFragment)
        showTab(2)
        settle { rows(failed).none { it.id == device.id } }
    }

    private fun start(): DeviceListContentFragment {
        // Logs in as the seed user with a saved token, as after an earlier login.
        activity = launch(AppTestSupport.PHONE).get()
        activity.waitForDestination(R.id.mainFragment)
        return showTab(0)
    }

    /**
     * Searches the shown screen and its nested pages; first throws while no page with this status
     * exists yet.
     */
    private fun page(status: String) =
        activity.shownFragments().filterIsInstance<DeviceListContentFragment>().first { it.status == status }

    // waits until the page has handled a reply: paging moved past page 1
    private fun showTab(i: Int): DeviceListContentFragment {
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.view.performClick()
        // runCatching turns that throw into false. A page that loaded earlier already has
        // startPage above 1, so this passes at once for it.
        settle { runCatching { page(statuses[i]).startPage > 1 }.getOrDefault(false) }
        return page(statuses[i])
    }

    /**
     * The adapter's data list at this moment; callers settle before reading it.
     */
    private fun rows(page: DeviceListContentFragment): List<DeviceInfoEntity> =
        (page.rv(R.id.rvDeviceList).adapter as DeviceStatusAdapter).data

    private fun openDetail(page: DeviceListContentFragment): Dialog {
        // The list binds rows only once laid out; without this,
        // findViewHolderForAdapterPosition(0) returns null.
        layoutAsScreen(page.requireView())
        page.rv(R.id.rvDeviceList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The dialog's decor view is laid out too, so its texts and banner children can be read.
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing); layoutAsScreen(it.window!!.decorView) }
    }

    private fun reEdit(page: DeviceListContentFragment, device: DeviceInfoEntity): DeviceAddOrEditFragment {
        val dialog = openDetail(page)
        // Only a failed device shows this status, its review message and the re-edit label on the
        // left button.
        assertEquals(listOf("审核失败", "审核失败：${device.review_message}", "重新编辑"),
            listOf(R.id.tvDeviceStatus, R.id.tvShenHeBrief, R.id.btnLeft).map { dialog.text(it) })
        // The left button is looked up in the dialog, not in the activity.
        return addScreen(R.id.btnLeft, dialog.window!!.decorView)
    }

    // once the device types have arrived: requested (firstIn cleared) and the loading dialog closed
    private fun addScreen(button: Int, on: View = activity.window.decorView): DeviceAddOrEditFragment {
        on.findViewById<View>(button).performClick()
        activity.waitForDestination(R.id.deviceAddOrEditFragment)
        val add = activity.currentFragment() as DeviceAddOrEditFragment
        settle { !add.firstIn && !ShadowDialog.getLatestDialog().isShowing }
        // Laid out so that row() and edit() can find rows by position.
        return add.also { layoutAsScreen(it.requireView()) }
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()
    private fun Fragment.rv(id: Int): RecyclerView = requireView().findViewById(id)
    private fun Fragment.row(i: Int) = rv(R.id.rvDeviceInfo).findViewHolderForAdapterPosition(i)!!.itemView
    private fun Fragment.edit(i: Int): EditText = row(i).findViewById(R.id.etItemContent)
    /**
     * Depth-first search in child order; returns the first view of the given class, or null.
     */
    private fun <T : View> View.first(c: Class<T>): T? = if (c.isInstance(this)) c.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).first(c) } }

    // row 0 opens the type picker: first column to brand, then 确定
    private fun pickType(add: DeviceAddOrEditFragment, brand: Int) {
        add.row(0).performClick()
        val picker = ShadowDialog.getLatestDialog()
        // Sets the first column's value directly, without scrolling.
        picker.window!!.decorView.first(NumberPicker::class.java)!!.value = brand
        // button1 is the dialog's positive button.
        picker.findViewById<View>(android.R.id.button1).performClick()
        // Laid out again so that row 0 shows the picked type.
        layoutAsScreen(add.requireView())
    }

    // the photo list's add entry opens the gallery, which returns n new photos; waits for their uploads
    private fun addPhotos(add: DeviceAddOrEditFragment, n: Int) {
        val photos = add.rv(R.id.rvDevicePhoto)
        val before = photos.adapter!!.itemCount
        // The last item in the photo list is the add entry.
        photos.findViewHolderForAdapterPosition(before - 1)!!.itemView.performClick()
        // Hands the gallery's result listener n real 4x4 PNGs from the cache dir, each marked
        // compressed, with its own path as the compressed one.
        PictureSelectionConfig.listener.onResult((1..n).map { i ->
            val f = File(activity.cacheDir, "device$i.png")
            f.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            LocalMedia().apply { path = f.path; compressPath = f.path; isCompressed = true }
        }.toMutableList())
        // Each returned photo becomes one list item once it is uploaded.
        settle { photos.adapter!!.itemCount == before + n }
        layoutAsScreen(add.requireView())
    }

    private fun pull(refresh: SmartRefreshLayout, up: Boolean, done: () -> Boolean) {
        // autoLoadMore and autoRefresh return false when they cannot start, which fails the test
        // here.
        assertTrue(if (up) refresh.autoLoadMore() else refresh.autoRefresh())
        // Done only when the data has changed and the layout is idle again, so the next pull can
        // start.
        settle { done() && refresh.state == RefreshState.None }
    }

    // utilcode's toasts carry their text in a view of their own

    // moves the clock too, so animations and frames run
    private fun settle(condition: () -> Boolean) =
        waitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); condition() }

}
