/*
 * Settings page showing four icon rows, where each tap position maps to a screen: feedback, about
 * us, or PrivacyActivity with mode 0 or 1.
 */
package com.dallatro.fonts.beat.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.fonts.dkqt.type.R
import com.dallatro.fonts.beat.activity.AboutUsActivity
import com.dallatro.fonts.beat.activity.FeedbackActivity
import com.dallatro.fonts.beat.activity.PrivacyActivity
import com.dallatro.fonts.beat.adapter.MineAdapter
import com.dallatro.fonts.beat.base.BaseFragment
import kotlinx.android.synthetic.main.activity_mine.*
import org.jetbrains.anko.support.v4.startActivity

class MineFragment : BaseFragment() {



    override fun getLayoutId(): Int {
        return R.layout.activity_mine
    }

    override fun initData() {
        super.initData()
        topBar.setTitle("我的")
        // The icon order here must match the position branches in the click listener below.
        // Reordering one without the other opens the wrong screen for a row.
        val list = ArrayList<Int>()

        list.add(R.mipmap.icon_set_feedback)
        list.add(R.mipmap.icon_set_about_us)
        list.add(R.mipmap.icon_set_privacy_policy)
        list.add(R.mipmap.icon_set_user_agreement)

        val adapter = MineAdapter(list)
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> startActivity<FeedbackActivity>()
                1 -> startActivity<AboutUsActivity>()
                // Mode 0 belongs to the privacy-policy row and mode 1 to the user-agreement row,
                // following the icon order above.
                2 -> PrivacyActivity.start(requireContext(), 0)
                3 -> PrivacyActivity.start(requireContext(), 1)

            }

        }
        recycler_mine.layoutManager = LinearLayoutManager(requireContext())
        recycler_mine.adapter = adapter
    }




}
