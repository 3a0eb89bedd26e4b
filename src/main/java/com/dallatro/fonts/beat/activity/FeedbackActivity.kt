/*
 * Posts typed feedback to the server and reports the outcome in toasts. send refuses blank text
 * before any request is built. Otherwise it shows a loading dialog, which both the reply callback
 * and the error callback hide, and only a reply with code 200 closes the screen.
 */
package com.dallatro.fonts.beat.activity

import android.widget.Toast
import com.dallatro.fonts.beat.base.BaseActivity
import com.dallatro.fonts.beat.entity.PolicyModel
import com.fonts.dkqt.type.R
import com.rxjava.rxlife.h_2
import g.a.a.g.a
import k.f.i.p
import kotlinx.android.synthetic.main.activity_feedback.*

/** Sends the typed text to the server's api/feedback; the reply's code tells whether it was taken. */
class FeedbackActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initData() {
        topBar.setTitle("意见反馈")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        btn_send.setOnClickListener { send(et_feedback.text.toString()) }
    }

    private fun send(content: String) {
        if (content.isBlank()) {
            toast("请输入反馈内容")
            return
        }
        // showLoading drops any dialog already shown, so the single hideLoading in each callback
        // leaves none on screen.
        showLoading("提交中...")
        val request = p.n("api/feedback")
        request.q("content", content)
        request.b(PolicyModel::class.java).g(h_2.c(this)).a(object : a<PolicyModel> {
            override fun f(entity: PolicyModel) {
                hideLoading()
                // Any other code, such as 500, keeps the screen open with the text still in the
                // box for another try.
                if (entity.code == 200) {
                    toast("反馈已提交，谢谢！")
                    finish()
                } else {
                    toast("提交失败，请稍后再试")
                }
            }

            override fun b() {}

            override fun onError(e: Throwable) {
                hideLoading()
                toast("提交失败，请稍后再试")
            }
        })
    }

    private fun toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
