/*
 * Startup screen that opens LauncherActivity after the privacy prompt: accepting opens it,
 * declining only closes.
 */
package com.dallatro.fonts.beat.activity

import com.fonts.dkqt.type.R
import com.dallatro.fonts.beat.base.BaseActivity
import com.dallatro.fonts.beat.view.PrivacyDialog
import org.jetbrains.anko.startActivity

class StartActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_start
    }

    override fun initData() {
        // A false return from showPrivacy is handled like acceptance, opening the launcher
        // directly.
        if (!PrivacyDialog.showPrivacy(this, object : PrivacyDialog.OnClickBottomListener {
                override fun onPositiveClick() {
                    startActivity<LauncherActivity>()
                    finish()
                }

                override fun onNegtiveClick() {
                    finish()
                }
            })){
            startActivity<LauncherActivity>()
            finish()
        }
    }

}
