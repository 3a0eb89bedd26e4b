/*
 * Helpers for list fragments. onItemClick forwards to the overridable openSelectedItem. loadData
 * and finishLoad cast the host to BaseActivity, so any other kind of host throws
 * ClassCastException.
 */
package com.dallatro.fonts.beat.common

import com.dallatro.fonts.beat.base.BaseActivity
import com.dallatro.fonts.beat.base.BaseFragment

abstract class BaseListFragment : BaseFragment() {

    fun onItemClick() = openSelectedItem()

    open fun openSelectedItem() {}

    fun loadData(word: String) = (requireActivity() as BaseActivity).showLoading(word)

    fun finishLoad() = (requireActivity() as BaseActivity).hideLoading()
}
