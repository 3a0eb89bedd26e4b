/*
 * Robolectric tests of the privacy, feedback and about screens, run against a MockWebServer that
 * the request library uses as its base URL. privacy builds PrivacyActivity with a type and waits
 * until its WebView has loaded either a URL or inline HTML. policyFrom queues one reply and
 * returns the URL that was then loaded.
 */
package com.dallatro.fonts.beat

import android.content.Intent
import android.webkit.WebView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dallatro.fonts.beat.activity.AboutUsActivity
import com.dallatro.fonts.beat.activity.FeedbackActivity
import com.dallatro.fonts.beat.activity.PrivacyActivity
import com.fonts.dkqt.type.R
import k.f.i.p
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {
    private val server = MockWebServer()
    private val bundledPolicy = "file:///android_asset/privacy_policy.html"

    @Before
    fun setUp() {
        server.start()
        // This follows start because the server's URL includes the port it was given.
        p.setBaseUrl(server.url("/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    private fun privacy(type: Int) = shadowOf(
        Robolectric.buildActivity(PrivacyActivity::class.java, Intent().putExtra("type", type)).setup().get().requireViewById<WebView>(R.id.webView)
    ).also { until { it.lastLoadedUrl != null || it.lastLoadDataWithBaseURL != null } }

    private fun policyFrom(reply: String): String? {
        server.enqueue(MockResponse().setBody(reply))
        return privacy(0).lastLoadedUrl
    }

    @Test
    fun policyComesFromTheServerElseTheBundledPage() {
        server.enqueue(MockResponse().setBody("""{"code":200,"obj":{"privContent":"<p>服务器政策</p>"}}"""))
        // A 200 reply with content is shown as inline data rather than as a URL.
        assertEquals("服务器政策", privacy(0).lastLoadDataWithBaseURL.data.trim())
        // The request posts umengid set to the package name.
        assertEquals("umengid=com.fonts.dkqt.type", server.takeRequest().body.readUtf8())
        // A non-200 code and an empty privContent both fall back to the bundled page.
        assertEquals(bundledPolicy, policyFrom("""{"code":500}"""))
        assertEquals(bundledPolicy, policyFrom("""{"code":200,"obj":{"privContent":""}}"""))
        // Once the server is shut down the request fails, and the bundled page still loads.
        server.shutdown()
        assertEquals(bundledPolicy, privacy(0).lastLoadedUrl)
        assertEquals("file:///android_asset/user_agreement.html", privacy(1).lastLoadedUrl)
    }

    @Test
    fun feedbackPostsTheTextAndRefusesEmptyText() {
        val activity = Robolectric.setupActivity(FeedbackActivity::class.java)
        val send = activity.requireViewById<View>(R.id.btn_send)
        send.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // Blank text sends no request at all.
        assertEquals(0, server.requestCount)

        server.enqueue(MockResponse().setBody("""{"code":200}"""))
        activity.requireViewById<EditText>(R.id.et_feedback).setText("nice")
        send.performClick()
        // finish runs only after a 200 reply, so waiting for isFinishing also waits for the reply.
        until { activity.isFinishing }
        assertEquals("content=nice", server.takeRequest().body.readUtf8())
        assertEquals("反馈已提交，谢谢！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aboutShowsThePackageVersion() {
        val activity = Robolectric.setupActivity(AboutUsActivity::class.java)
        // Expects the label's prefix followed by the package's versionName, which is 1.0 here.
        assertEquals("版本 1.0", activity.requireViewById<TextView>(R.id.tv_version).text.toString())
    }
}
