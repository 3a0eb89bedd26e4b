/*
 * Lists each file in the assets fonts folder as a three-column grid and opens CalligraphyActivity
 * for the tapped font. A tap stores the item in selectedMode before calling the inherited
 * onItemClick. openSelectedItem later reads that field and passes it as the model extra, so the
 * field must be set before that override runs.
 */
package com.dallatro.fonts.beat.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.fonts.dkqt.type.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.dallatro.fonts.beat.activity.CalligraphyActivity
import com.dallatro.fonts.beat.adapter.FontAdapter
import com.dallatro.fonts.beat.common.BaseListFragment
import com.dallatro.fonts.beat.entity.MainMode
import com.dallatro.fonts.beat.util.GridSpacingItemDecoration
import kotlinx.android.synthetic.main.fragment_home.*
import org.jetbrains.anko.support.v4.startActivity

class HomeFragment : BaseListFragment() {
    private var selectedMode: MainMode? = null


    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    private fun loadFonts() {
        val list = ArrayList<MainMode>()
        mContext.assets.list("fonts")!!.forEach {
            // The title is the text before the first dot. For example, 华康POP.ttc gives title 华康POP
            // and path fonts/华康POP.ttc. A name without a dot makes indexOf return -1, and
            // substring then throws.
            val index = it.indexOf(".")
            list.add(MainMode(it.substring(0,index), "fonts/$it"))
        }
        val adapter = FontAdapter(list)
        adapter.setOnItemClickListener { _, _, position ->
            selectedMode = adapter.getItem(position)
            onItemClick()
        }
        recycler_main.layoutManager = GridLayoutManager(requireContext(), 3)
        recycler_main.addItemDecoration(GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 18), QMUIDisplayHelper.dp2px(activity, 14)))

        recycler_main.adapter = adapter
    }

    override fun initData() {
        super.initData()
        loadFonts()
    }

    override fun openSelectedItem() {
        super.openSelectedItem()
        // Posting defers the launch until the recycler's message queue runs it.
        recycler_main.post {
            startActivity<CalligraphyActivity>("model" to selectedMode)
        }
    }

}
