/*
 * Robolectric tests of MainActivity's tabs and lists and of the calligraphy save, each on a
 * freshly set up MainActivity. clickRow taps a visible row and returns the intent it started.
 * showTab taps a tab and returns that tab's RecyclerView.
 */
package com.dallatro.fonts.beat

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.EditText
import androidx.core.view.ViewCompat.SCROLL_AXIS_VERTICAL
import androidx.core.view.ViewCompat.TYPE_TOUCH
import androidx.recyclerview.widget.RecyclerView
import com.dallatro.fonts.beat.activity.*
import com.dallatro.fonts.beat.adapter.PoetryAdapter
import com.dallatro.fonts.beat.entity.MainMode
import com.dallatro.fonts.beat.fragment.MineFragment
import com.fonts.dkqt.type.R
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        main = Robolectric.setupActivity(MainActivity::class.java)
    }

    private fun clickRow(list: RecyclerView, row: Int): Intent {
        list.getChildAt(row).performClick()
        idle()
        return shadowOf(main).nextStartedActivity
    }

    private fun showTab(tabId: Int, listId: Int): RecyclerView {
        main.requireViewById<View>(tabId).performClick()
        // The fragment transaction is committed rather than run at once, so the looper must run
        // before the tab's list can be found.
        idle()
        return main.requireViewById(listId)
    }

    @Test
    fun tabsSwitchFragments() {
        showTab(R.id.tab_mine, R.id.recycler_mine)
        assertEquals(listOf(MineFragment::class.java), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
    }

    @Test
    fun fontGridListsEveryFontAndOpensCalligraphyWithIt() {
        val grid = main.requireViewById<RecyclerView>(R.id.recycler_main)
        // Expects three font cells; the first font's path is its title under fonts/ with a .ttf
        // ending.
        assertEquals(3, grid.adapter!!.itemCount)
        val model = clickRow(grid, 0).getSerializableExtra("model") as MainMode
        assertEquals("fonts/${model.title}.ttf", model.path)
    }

    @Test
    fun poemsLoadByPagesAndOpenCalligraphyWithTheContent() {
        val list = showTab(R.id.tab_poetry, R.id.recycler_poetry)
        val adapter = list.adapter as PoetryAdapter
        // The first page of 20 arrives asynchronously, which is why until is needed.
        until { adapter.itemCount == 20 }
        list.scrollToPosition(19)
        idle()
        // Feeds the pull layout the nested-scroll calls of a 2000 px drag past the end of the
        // list, which should trigger the next page.
        main.requireViewById<QMUIPullLayout>(R.id.pullLayout).apply {
            onStartNestedScroll(list, list, SCROLL_AXIS_VERTICAL, TYPE_TOUCH)
            onNestedScrollAccepted(list, list, SCROLL_AXIS_VERTICAL, TYPE_TOUCH)
            onNestedScroll(list, 0, 0, 0, 2000, TYPE_TOUCH, IntArray(2))
            onStopNestedScroll(list, TYPE_TOUCH)
        }
        until { adapter.itemCount == 30 }
        // Ten more poems arrive, and all 30 titles are distinct, so the second page does not
        // repeat the first.
        assertEquals(30, adapter.data.map { it.title }.distinct().size)
        list.scrollToPosition(0)
        idle()
        val intent = clickRow(list, 0)
        assertEquals(adapter.getItem(0).content, intent.getStringExtra("content"))
        // Poems open in a fixed .ttc font rather than one picked from the grid.
        assertEquals("fonts/华康POP.ttc", (intent.getSerializableExtra("model") as MainMode).path)
    }

    @Test
    fun leavingThePoemsBeforeTheyLoadDoesNotCrash() {
        var crash: Throwable? = null
        // Catches uncaught exceptions from any thread, so a crash when the late page result
        // arrives fails the assertion below.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        showTab(R.id.tab_poetry, R.id.recycler_poetry)
        // Home was added first, so index 1 is the poetry fragment, and it is removed while its
        // first page is still loading.
        main.supportFragmentManager.run { beginTransaction().remove(fragments[1]).commitNow() }
        Thread.sleep(1500)
        assertNull(crash)
    }

    @Test
    fun mineRowsOpenTheirScreens() {
        val list = showTab(R.id.tab_mine, R.id.recycler_mine)
        val opened = (0..3).map { clickRow(list, it) }
        assertEquals(listOf(FeedbackActivity::class.java, AboutUsActivity::class.java, PrivacyActivity::class.java, PrivacyActivity::class.java).map { it.name },
            opened.map { it.component!!.className })
        // Both privacy rows open PrivacyActivity and differ only by type, 0 then 1.
        assertEquals(listOf(0, 1), opened.drop(2).map { it.getIntExtra("type", -1) })
    }

    @Test
    fun calligraphySavesThePngAndRefusesEmptyText() {
        val intent = Intent(main, CalligraphyActivity::class.java).putExtra("model", MainMode("华康POP", "fonts/华康POP.ttc")).putExtra("content", "床前明月光")
        val activity = Robolectric.buildActivity(CalligraphyActivity::class.java, intent).setup().get()
        // Lists the picture directory afresh on each call.
        val saved = { File(App.getContext().picturePath).listFiles()!! }
        activity.requireViewById<View>(R.id.btn_save).performClick()
        assertEquals(1, saved().size)
        assertNotNull(BitmapFactory.decodeFile(saved()[0].path))

        activity.requireViewById<EditText>(R.id.et_content).setText("")
        activity.requireViewById<View>(R.id.btn_save).performClick()
        assertEquals("请先输入文字", ShadowToast.getTextOfLatestToast())
        // Cleared text gets the prompt toast and writes no second file.
        assertEquals(1, saved().size)
    }
}
