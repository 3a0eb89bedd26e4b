/*
 * Walks the app from StartActivity with native graphics and writes a PNG of the consent dialog and
 * of each activity's screen under target/. Each pass advances the main looper by 100 ms and sleeps
 * 30 ms. When the current activity has started another, its screen is saved, and the started
 * activity is built from that intent and becomes current. After 80 passes the last screen is
 * saved.
 */
package com.dallatro.fonts.beat

import android.app.Activity
import android.content.DialogInterface.BUTTON_POSITIVE
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.dallatro.fonts.beat.activity.StartActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog
import java.io.File

/** The start (README), not a test: as the app's host, starts each activity it asks for and saves each screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    private fun save(view: View, name: String) {
        // Uses the view's laid-out size; a width or height of 0 would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun start() {
        var activity: Activity = Robolectric.setupActivity(StartActivity::class.java)
        idle()
        save(getLatestAlertDialog().window!!.decorView, "consent")
        getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick()
        repeat(80) {
            idle(100)
            Thread.sleep(30)
            val next = shadowOf(activity).nextStartedActivity ?: return@repeat
            save(activity.window.decorView, activity.javaClass.simpleName)
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        save(activity.window.decorView, activity.javaClass.simpleName)
    }
}
