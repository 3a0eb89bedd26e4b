/*
 * Switches between the three tab fragments inside fragment_container. Each tab's listener marks
 * only its own tab selected and calls show with that tab's index. The tab array and the fragment
 * array must therefore stay in the same order.
 */
package com.dallatro.fonts.beat.activity

import com.dallatro.fonts.beat.base.BaseActivity
import com.dallatro.fonts.beat.fragment.HomeFragment
import com.dallatro.fonts.beat.fragment.MineFragment
import com.dallatro.fonts.beat.fragment.PoetryFragment
import com.fonts.dkqt.type.R
import kotlinx.android.synthetic.main.activity_main.*

/** Three tabs: fonts, poems, mine. Each fragment is added on its first show and kept. */
class MainActivity : BaseActivity() {
    private val fragments = arrayOf(HomeFragment(), PoetryFragment(), MineFragment())

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initData() {
        val tabs = arrayOf(tab_home, tab_poetry, tab_mine)
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener {
                tabs.forEach { it.isSelected = it == tab }
                show(index)
            }
        }
        // Runs the home tab's listener at start, so the first fragment is added and its tab is
        // marked before anything is tapped.
        tab_home.performClick()
    }

    private fun show(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // Every added fragment is hidden first, which leaves only the chosen one visible after
        // commit.
        fragments.filter { it.isAdded }.forEach { transaction.hide(it) }
        val fragment = fragments[index]
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.fragment_container, fragment)
        transaction.commit()
    }
}
