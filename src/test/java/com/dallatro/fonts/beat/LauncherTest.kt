/*
 * Runs LauncherActivity against a MockWebServer and checks the static config it leaves behind.
 * setUp resets the static fields, since they outlive each activity. launch queues a reply and
 * waits until MainActivity is started. skips seeds skipAd with the opposite of the expected value,
 * so a pass shows that the launch wrote it.
 */
package com.dallatro.fonts.beat

import android.widget.FrameLayout
import com.dallatro.fonts.beat.activity.LauncherActivity
import com.dallatro.fonts.beat.activity.MainActivity
import com.dallatro.fonts.beat.b.AdTimingConfig
import com.dallatro.fonts.beat.b.AppConfig
import com.fonts.dkqt.type.R
import k.f.i.p
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.setupActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's channel is "vivo". */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        p.setBaseUrl(server.url("/").toString())
        AppConfig.skipAd = false
        AppConfig.vacation = 0
        AppConfig.configKey = "dkqt_type"
        // Seeded with 7, so a later value of 300000 shows that the launch set it.
        AdTimingConfig.intervalMs = 7
    }

    @After
    fun tearDown() = server.shutdown()

    /** Launches with the given config reply; returns the splash container once MainActivity is started. */
    private fun launch(reply: String): FrameLayout {
        server.enqueue(MockResponse().setBody(reply))
        val activity = setupActivity(LauncherActivity::class.java)
        until { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        return activity.requireViewById(R.id.splash_container)
    }

    private fun skips(expected: Boolean, reply: String) {
        AppConfig.skipAd = !expected
        launch(reply)
        assertEquals(reply, expected, AppConfig.skipAd)
    }

    @Test
    fun configDecidesSkipping() {
        // Read case by case: closeAd 1 skips, and closeAd 0 skips only for status "0". closeAd -1
        // with status "1" skips when the vivo entry is 1.1, but not when it is 1.0.
        skips(true, """{"code":200,"closeAd":0,"obj":{"status":"0","vivo":"1.1"}}""")
        // The config request posts configKey as key.
        assertEquals("key=dkqt_type", server.takeRequest().body.readUtf8())
        skips(true, """{"code":200,"closeAd":-1,"obj":{"status":"1","vivo":"1.1"}}""")
        skips(false, """{"code":200,"closeAd":-1,"obj":{"status":"1","vivo":"1.0"}}""")
        skips(true, """{"code":200,"closeAd":1,"obj":{"status":"1","vivo":"1.0"}}""")
        skips(false, """{"code":200,"closeAd":0,"obj":{"status":"1","vivo":"1.1"}}""")
        skips(true, """{"code":200,"closeAd":1}""")
        // A non-200 code leaves skipAd false, even with fields that would otherwise skip.
        skips(false, """{"code":500,"closeAd":0,"obj":{"status":"0","vivo":"1.1"}}""")
    }

    @Test
    fun configSetsVacationAndAdInterval() {
        launch("""{"code":200,"vacation":3,"obj":{"status":"0","meizu":"2","baidu":"5"}}""")
        // The reply's vacation of 3 ends up stored as 2 here; the next reply, which has no meizu
        // entry and a non-numeric baidu entry, ends at 0.
        assertEquals(2, AppConfig.vacation)
        assertEquals(300000, AdTimingConfig.intervalMs)
        launch("""{"code":200,"vacation":3,"obj":{"status":"0","baidu":"x"}}""")
        assertEquals(0, AppConfig.vacation)
        assertEquals(300000, AdTimingConfig.intervalMs)
    }

    @Test
    fun keyOneQueriesByPackageName() {
        AppConfig.configKey = "1"
        skips(false, """{"code":200,"closeAd":0,"vacation":1,"obj":{"status":"0","vivo":"1.1"}}""")
        // With key "1" the request carries the package name instead, and vacation stays 0 even
        // though the reply gives 1.
        assertEquals("key=com.fonts.dkqt.type", server.takeRequest().body.readUtf8())
        assertEquals(0, AppConfig.vacation)
    }

    @Test
    fun failedRequestsAreTriedThreeTimesThenTheSplashShows() {
        repeat(3) { server.enqueue(MockResponse().setResponseCode(503)) }
        val splash = launch("""{"code":200,"closeAd":1}""")
        // Three failed tries use up the attempts, so the reply queued by launch is never fetched.
        assertEquals(3, server.requestCount)
        assertEquals(false, AppConfig.skipAd)
        // With skipAd still false, the splash container holds one child.
        assertEquals(1, splash.childCount)
    }

    @Test
    fun skippedAdsOpenMainWithoutSplash() = assertEquals(0, launch("""{"code":200,"closeAd":1}""").childCount)
}
