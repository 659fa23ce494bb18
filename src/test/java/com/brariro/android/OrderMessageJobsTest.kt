/*
 * Checks the orders and messages screens of MainActivity under Robolectric against the stub
 * server, reading what each list actually shows. Each test starts with openMain or openMessages,
 * which launch the app logged in as a phone and set the activity field that every other helper
 * reads. Row helpers go through rowAt, which binds every row by laying its RecyclerView out 20000
 * pixels tall. pull starts a SmartRefreshLayout refresh or load-more and advances the looper until
 * the layout is idle again. userWithMessages adds a fresh user with its own messages to the
 * server, so paging and delete-all never touch the shared account.
 */
package com.brariro.android

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brariro.android.AppTestSupport.shownFragments
import com.brariro.android.AppTestSupport.toast
import com.brariro.android.AppTestSupport.PASSWORD
import com.brariro.android.AppTestSupport.PHONE
import com.brariro.android.AppTestSupport.currentFragment
import com.brariro.android.AppTestSupport.launch
import com.brariro.android.AppTestSupport.waitForDestination
import com.brariro.android.AppTestSupport.waitUntil
import com.brariro.android.adapter.MessageNodeAdapter
import com.brariro.android.adapter.OrderDetailAdapter
import com.brariro.android.base.BaseViewModel
import com.brariro.android.base.MainActivity
import com.brariro.android.databinding.FragmentOrderBinding
import com.brariro.android.entity.MessageEntity
import com.brariro.android.fragment.*
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.IOException
import java.time.Duration

/** Orders by tab with a detail by status; messages grouped by date, paged, deleted, opened. */
@RunWith(RobolectricTestRunner::class)
class OrderMessageJobsTest {
    /**
     * Assigned by openMain, and every helper below depends on it.
     */
    private lateinit var activity: MainActivity

    @Test
    fun ordersByTabOpenDetailByStatus() {
        openMain(PHONE)
        bottomTab(1)
        val tabs = only<MyOrderRootFragment>().mBinding.tabLayout
        // The order root has four tabs in this order, and index 3 is the settlement tab used
        // below.
        assertEquals(listOf("全部", "进行中", "完成", "结算"), (0..3).map { tabs.getTabAt(it)!!.text })
        val all = orderRows("all")
        // The all tab holds orders of all four statuses, and sorting the distinct labels makes the
        // check independent of row order.
        assertEquals(listOf("已完成", "已结算", "结算中", "进行中"), all.map { it.second }.distinct().sorted())
        // a first page shorter than the limit ends paging; a pull-down reloads that page, with no "no more" tip
        assertFalse(orderPage("all").refreshLayout.autoLoadMore())
        pull(orderPage("all").refreshLayout, up = false)
        assertEquals(all, orderRows("all"))
        assertNotEquals(activity.getString(R.string.no_more_data), toast())

        // The settle tab lists both settling and settled orders; the rows are compared as sets
        // because their order may differ from the all tab.
        tabs.getTabAt(3)!!.view.performClick()
        assertEquals(all.filter { it.second == "结算中" || it.second == "已结算" }.toSet(), orderRows("settle").toSet())
        val settled = openOrder("settle", "DD20240008")
        assertEquals("已结算", settled.text(R.id.tv_order_status))
        // The ll_over block shows for a settled order and is gone for one in progress.
        assertEquals(View.VISIBLE, settled.findViewById<View>(R.id.ll_over).visibility)
        assertEquals("油费扣款200.00 元", settled.text(R.id.tv_deduction_description))
        assertEquals("167800.00 元", settled.text(R.id.tv_total))

        // Going back returns to the main destination with the orders page still selected, so the
        // processing tab can be tapped directly.
        settled.findViewById<View>(R.id.ivHeaderLeft).performClick()
        activity.waitForDestination(R.id.mainFragment)
        tabs.getTabAt(1)!!.view.performClick()
        val processing = openOrder("processing", "DD20240001")
        assertEquals("进行中", processing.text(R.id.tv_order_status))
        assertEquals(View.GONE, processing.findViewById<View>(R.id.ll_over).visibility)
    }

    @Test
    fun messagesGroupedUnderDateHeadsOpenDetail() {
        openMessages(PHONE)
        // each message sits under its own date's head; adjacent messages of one date share it
        val dateOf = messageNodes().associate { it.title to it.created_at }
        var head = ""
        // Walks the rows in order: a head row sets the current date, and every message row after
        // it must carry that date, with the row passed as the failure message.
        for (row in messageRows()) if (row.startsWith("# ")) head = row.drop(2) else assertEquals(row, head, dateOf[row])
        // Each date has exactly one head, newest first.
        assertEquals(listOf("# 2024-05-20", "# 2024-05-18", "# 2024-05-15"), messageRows().filter { it.startsWith("# ") })

        messageRow("平台维护通知").findViewById<View>(R.id.vItemContent).performClick()
        waitUntil { activity.currentFragment() is MessageDetailFragment }
        val detail = activity.currentFragment()!!.requireView()
        assertEquals("平台维护通知", detail.text(R.id.tvMessagTitle))
        assertEquals("2024-05-20", detail.text(R.id.tvMessgeDate))
        assertTrue(detail.text(R.id.tvMessgeContent).startsWith("平台将于5月21日"))

        // back on the list, whose view was made again, a failed request still shows the network error
        detail.findViewById<View>(R.id.ivHeaderLeft).performClick()
        waitUntil { activity.currentFragment() is MessageFragment && messages().isResumed }
        (messages().viewModel as BaseViewModel<*>).launchUI { throw IOException("offline") }
        waitUntil { toast() == activity.getString(R.string.network_error) }
    }

    @Test
    fun orderMessageShowsOrdersTabAtItsPage() {
        openMessages(PHONE)
        // A message about an order returns to the main screen, moves to the orders page (index 1)
        // and selects its settle tab (index 3), where that order is listed.
        messageRow("订单DD20240005进入结算").findViewById<View>(R.id.vItemContent).performClick()
        activity.waitForDestination(R.id.mainFragment)
        waitUntil { (activity.currentFragment() as MainFragment).mBinding.contentPager.currentItem == 1 }
        assertEquals(3, only<MyOrderRootFragment>().mBinding.tabLayout.selectedTabPosition)
        assertTrue(orderRows("settle").any { it.first.endsWith("DD20240005") })
    }

    @Test
    fun deleteOneMessage() {
        openMessages(PHONE)
        val gone = "订单DD20240001已开始进行"
        // The expected remainder is every row except the deleted title.
        val left = messageRows() - gone
        messageRow(gone).findViewById<View>(R.id.btnDelete).performClick()
        waitUntil { gone !in messageRows() }
        assertEquals("删除成功", toast())
        assertEquals(left, messageRows())
        // the rows were bound again: a message without an order shows no order number
        assertEquals("", messageRow("账户信息更新提醒").text(R.id.tvMessgeOrderNumber))
        // A refresh from the server gives the same rows, so the delete took effect on the server
        // too.
        pull(messages().mBinding.refreshLayout, up = false)
        assertEquals(left, messageRows())
    }

    @Test
    fun messagesPagedAndShortLastPageEndsPaging() {
        // 17 messages: ten of 2024-06-02, then seven of 2024-06-01; a page holds 15
        openMessages(userWithMessages("13899990001", 17))
        val refresh = messages().mBinding.refreshLayout
        // Only the first page of 15 is loaded at first.
        assertEquals(15, messageNodes().size)
        pull(refresh, up = true)
        // The second page brings two, fewer than 15, so the tip shows and autoLoadMore then
        // refuses to start.
        assertEquals(17, messageNodes().size)
        assertEquals(activity.getString(R.string.no_more_data), toast())
        assertFalse(refresh.autoLoadMore())
        // the date running over the page break keeps one head
        assertEquals(listOf("# 2024-06-02", "# 2024-06-01"), messageRows().filter { it.startsWith("# ") })
        pull(refresh, up = false)
        // A refresh reloads only the first page.
        assertEquals(15, messageNodes().size)
    }

    @Test
    fun deleteAllMessagesThenTipWhenNoneLeft() {
        openMessages(userWithMessages("13899990002", 3))
        // The right header button on the messages screen asks for delete-all through a confirm
        // dialog.
        val header = messages().requireView().findViewById<View>(R.id.tvHeaderRight).apply { performClick() }
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { messageNodes().isEmpty() }
        pull(messages().mBinding.refreshLayout, up = false)
        assertTrue(messageNodes().isEmpty())

        // With nothing left, the tap shows a toast instead of a dialog, so the latest alert dialog
        // is still the earlier one.
        header.performClick()
        assertEquals("您暂无可删除的消息", toast())
        assertSame(confirm, ShadowAlertDialog.getLatestAlertDialog())
    }

    private fun openMain(phone: String) {
        // launch with a phone starts logged in, so the main destination comes up directly.
        activity = launch(phone).get()
        activity.waitForDestination(R.id.mainFragment)
    }

    /**
     * Selects a bottom tab and waits for the pager to follow; these tests use 1 for orders and 2
     * for the user page.
     */
    private fun bottomTab(index: Int) = (activity.currentFragment() as MainFragment).mBinding.run {
        tabLayout.getTabAt(index)!!.view.performClick()
        waitUntil { contentPager.currentItem == index }
    }

    /**
     * single fails if the fragment is missing or shown more than once.
     */
    private inline fun <reified T : Fragment> only(): T =
        activity.shownFragments().filterIsInstance<T>().single()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()


    /** Laid out tall enough to bind every row. */
    private fun rowAt(list: RecyclerView, at: Int): View {
        // Measured exactly 720 by 20000 pixels so every row fits and gets a bound holder; the !!
        // fails for a position with no holder, such as -1 from indexOf.
        list.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 20000)
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    private fun orderPage(status: String): FragmentOrderBinding {
        // Order tabs are OrderFragment instances told apart by their orderStatus argument, and the
        // lambda looks them up again on each check.
        val tab = { activity.shownFragments().find { it is OrderFragment && it.arguments?.getString("orderStatus") == status } }
        waitUntil { tab()?.isResumed == true }
        return (tab() as OrderFragment).mBinding
    }

    /** Rows of an order tab: order number and status label. */
    private fun orderRows(status: String): List<Pair<String, String>> {
        val list = orderPage(status).rvOrder
        // Waits for the first load before reading rows.
        waitUntil { (list.adapter as OrderDetailAdapter).data.isNotEmpty() }
        return (0 until list.adapter!!.itemCount).map { rowAt(list, it).run { text(R.id.tvOrderNumber) to text(R.id.tvOrderStatus) } }
    }

    private fun openOrder(status: String, number: String): View {
        // Opens the first row whose order number ends with the given one.
        rowAt(orderPage(status).rvOrder, orderRows(status).indexOfFirst { it.first.endsWith(number) }).performClick()
        waitUntil { activity.currentFragment() is OrderDetailFragment }
        return activity.currentFragment()!!.requireView()
    }

    private fun openMessages(phone: String) {
        openMain(phone)
        bottomTab(2)
        // The user page's right header button opens the messages screen; the wait also requires
        // the first page to be loaded.
        only<UserInfoFragment>().requireView().findViewById<View>(R.id.tvHeaderRight).performClick()
        waitUntil { activity.currentFragment() is MessageFragment && messageNodes().isNotEmpty() }
    }

    private fun messages() = activity.currentFragment() as MessageFragment

    /**
     * Keeps only MessageEntity items and leaves out the date head nodes in the adapter.
     */
    private fun messageNodes() = (messages().mBinding.messageList.adapter as MessageNodeAdapter).data.filterIsInstance<MessageEntity>()

    /** Shown rows: "# date" for a head, the title for a message. */
    private fun messageRows() = (messages().mBinding.messageList.adapter as MessageNodeAdapter).data.indices.map {
        // A head row is recognised by having a tvMessgeDate view; a message row has none, so its
        // text is read from tvMessgeContent instead.
        rowAt(messages().mBinding.messageList, it).run { findViewById<TextView>(R.id.tvMessgeDate)?.let { d -> "# " + d.text } ?: text(R.id.tvMessgeContent) }
    }

    /**
     * indexOf gives -1 for an unknown title, which makes rowAt fail.
     */
    private fun messageRow(title: String) = rowAt(messages().mBinding.messageList, messageRows().indexOf(title))

    /** A pull-down (refresh) or pull-up (load more), waited for until the list settles. */
    private fun pull(refresh: SmartRefreshLayout, up: Boolean) {
        // autoRefresh and autoLoadMore return false when the layout will not start, as after
        // paging has ended, and the test requires a start here.
        assertTrue(if (up) refresh.autoLoadMore() else refresh.autoRefresh())
        assertNotEquals(RefreshState.None, refresh.state)
        // Each poll moves the main looper clock on by 100 ms, so delayed animation and finish
        // steps run until the state is back to None.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); refresh.state == RefreshState.None }
    }

    /** A user only this test touches (13800000002 copied) with count messages: the server has no call making them. */
    private fun userWithMessages(phone: String, count: Int): String {
        // addUser returns the new user's id, which keys both the messages' owner and their ids.
        val id = AppTestSupport.server.addUser(phone, PASSWORD)
        AppTestSupport.server.addRecords("messages", (1..count).map { i ->
            JsonObject().apply {
                // Ids are id*100+i, so for example id 7 with 17 messages gives 701 to 717.
                addProperty("id", "${id * 100 + i}"); addProperty("user_id", id); addProperty("type", 2)
                addProperty("title", "通知$i"); addProperty("content", "内容$i")
                // The last ten get the later date: for count 17, i from 8 to 17 gets 2024-06-02
                // and 1 to 7 gets 2024-06-01, while for count 3 all three get the later date.
                addProperty("created_at", if (i > count - 10) "2024-06-02" else "2024-06-01"); addProperty("is_read", 0)
            }
        })
        return phone
    }
}
