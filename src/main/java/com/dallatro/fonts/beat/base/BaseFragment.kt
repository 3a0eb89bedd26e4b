/*
 * Base class for fragments. onCreateView inflates getLayoutId without attaching it to the
 * container, and onViewCreated sets mContext and then calls initData.
 */
package com.dallatro.fonts.beat.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    lateinit var mContext: Context

    abstract fun getLayoutId(): Int

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mContext is lateinit and first set here, so reading it before this point throws.
        mContext = requireContext()
        initData()
    }
}
