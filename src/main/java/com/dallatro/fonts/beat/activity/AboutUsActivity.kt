/*
 * Fills the about screen: a back button that finishes the activity, the app and company names from
 * string resources, and a version label built from the installed package's versionName.
 */
package com.dallatro.fonts.beat.activity

import com.dallatro.fonts.beat.base.BaseActivity
import com.fonts.dkqt.type.R
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun initData() {
        topBar.setTitle("关于我们")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        tv_name.setText(R.string.app_name)
        tv_version.text = "版本 " + packageManager.getPackageInfo(packageName, 0).versionName
        tv_company.setText(R.string.companyname)
    }
}
