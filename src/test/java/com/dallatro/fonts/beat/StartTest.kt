/*
 * Checks the consent step in StartActivity. answerConsent sets the activity up, presses one dialog
 * button and runs the looper. opened returns the class name of whatever that activity started, or
 * null.
 */
package com.dallatro.fonts.beat

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import com.dallatro.fonts.beat.activity.LauncherActivity
import com.dallatro.fonts.beat.activity.StartActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.setupActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun answerConsent(button: Int) = setupActivity(StartActivity::class.java).also {
        getLatestAlertDialog().getButton(button).performClick()
        idle()
    }

    private fun opened(activity: StartActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun agreeOpensLauncherAndLaterStartsSkipTheDialog() {
        val first = answerConsent(BUTTON_POSITIVE)
        assertEquals(LauncherActivity::class.java.name, opened(first))
        // Agreeing also finishes the start activity.
        assertTrue(first.isFinishing)
        val shown = getLatestAlertDialog()
        val later = setupActivity(StartActivity::class.java)
        // The latest dialog is still the first one, so once consent is stored no dialog is shown.
        assertSame(shown, getLatestAlertDialog())
        assertEquals(LauncherActivity::class.java.name, opened(later))
    }

    @Test
    fun disagreeClosesAndAsksAgainNextTime() {
        val first = answerConsent(BUTTON_NEGATIVE)
        assertTrue(first.isFinishing)
        // Declining finishes without starting anything.
        assertNull(opened(first))
        val shown = getLatestAlertDialog()
        setupActivity(StartActivity::class.java)
        // A new dialog appears because declining stored nothing.
        assertNotSame(shown, getLatestAlertDialog())
    }
}
