/*
 * Asks once for agreement to the user agreement and privacy policy, and remembers the answer in
 * shared preferences. showPrivacy returns early while the stored flag is set. Otherwise it builds
 * a message whose two bracketed titles open PrivacyActivity with type 1 and type 0. Only the agree
 * button stores the flag.
 */
package com.dallatro.fonts.beat.view

import android.app.Activity
import android.app.AlertDialog
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.dallatro.fonts.beat.activity.PrivacyActivity

object PrivacyDialog {
    private const val PREFS = "privacy"
    private const val AGREED = "agreed"

    interface OnClickBottomListener {
        fun onPositiveClick()
        fun onNegtiveClick()
    }

    /** Shows the consent dialog and returns true, or returns false when consent was already given. */
    fun showPrivacy(activity: Activity, listener: OnClickBottomListener): Boolean {
        val prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE)
        // Declining stores nothing, so the next call shows the dialog again.
        if (prefs.getBoolean(AGREED, false)) return false
        val text = SpannableString("欢迎使用！请您阅读并同意《用户协议》和《隐私政策》后开始使用。")
        listOf("《用户协议》" to 1, "《隐私政策》" to 0).forEach { (word, type) ->
            val start = text.indexOf(word)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = PrivacyActivity.start(activity, type)
            }, start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The dialog is not cancelable, so pressing back or tapping outside cannot dismiss it
        // without an answer.
        val dialog = AlertDialog.Builder(activity)
            .setTitle("用户协议和隐私政策")
            .setMessage(text)
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                prefs.edit().putBoolean(AGREED, true).apply()
                listener.onPositiveClick()
            }
            .setNegativeButton("不同意") { _, _ -> listener.onNegtiveClick() }
            .show()
        // The spans respond to taps only after LinkMovementMethod is set on the message view, and
        // that view is looked up once show has built the dialog.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
        return true
    }
}
