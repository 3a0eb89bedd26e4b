/*
 * Shows a paged poem list. Each page of 20 entries is fetched on a background thread and appended
 * on the UI thread. Pulling past the bottom edge increments pageNum and fetches the next batch.
 * Tapping a poem records its position. openSelectedItem then opens CalligraphyActivity with a
 * fixed font and that poem's content, and clears the position.
 */
package com.dallatro.fonts.beat.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fonts.dkqt.type.R
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import com.dallatro.fonts.beat.activity.CalligraphyActivity
import com.dallatro.fonts.beat.adapter.PoetryAdapter
import com.dallatro.fonts.beat.common.BaseListFragment
import com.dallatro.fonts.beat.entity.MainMode
import com.dallatro.fonts.beat.util.PoetryUtils
import kotlinx.android.synthetic.main.fragment_poetry.*
import org.jetbrains.anko.support.v4.startActivity
import kotlin.concurrent.thread

class PoetryFragment : BaseListFragment() {

    private lateinit var adapter: PoetryAdapter
    /**
     * -1 means no pending tap: openSelectedItem skips the launch then and resets the field to -1
     * after launching.
     */
    private var clickPosition: Int = -1

    /**
     * Page counter read by loadPoems. The initial load uses 1, and each bottom pull adds 1 before
     * fetching.
     */
    private var pageNum = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_poetry
    }

    override fun initData() {
        super.initData()
        topBar.setTitle("古诗文集")
        adapter = PoetryAdapter(ArrayList())
        adapter.setOnItemClickListener { _, _, position ->
            clickPosition = position
            onItemClick()
        }

        recycler_poetry.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
        }
        recycler_poetry.adapter = adapter

        pullLayout.setActionListener(object : QMUIPullLayout.ActionListener {
            override fun onActionTriggered(action: QMUIPullLayout.PullAction) {
                if (action.pullEdge == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                    loadNextPage(action)
                }
            }
        })
        loadData("")
        loadPoems(null)
    }

    private fun loadPoems(action: QMUIPullLayout.PullAction?) {
        thread {
            Thread.sleep(1000)
            // The first argument is pageNum*20 as a string, so page 1 sends "20" and page 2 sends
            // "40". The second argument is always "20".
            val data = PoetryUtils.getPoetryList((pageNum * 20).toString(), "20")
            activity?.runOnUiThread {
                // The fragment may have been detached during the sleep and fetch. Touching its
                // views then would fail, so the update is dropped.
                if (!isAdded) return@runOnUiThread
                if (data.isNotEmpty())
                    adapter.addData(data)
                // A pull-triggered load ends its pull action. The initial load, whose action is
                // null, ends the base list loading state instead.
                if (action != null)
                    pullLayout.finishActionRun(action)
                else
                    finishLoad()
            }
        }

    }

    private fun loadNextPage(action: QMUIPullLayout.PullAction) {
        pageNum += 1
        loadPoems(action)
    }


    override fun openSelectedItem() {
        super.openSelectedItem()
        if (clickPosition != -1) {
            startActivity<CalligraphyActivity>(
                "model" to MainMode("华康POP", "fonts/华康POP.ttc"),
                "content" to adapter.getItem(clickPosition).content
            )
            clickPosition = -1
        }
    }


}
