package com.dallatro.fonts.beat

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, letting time pass, until background work has delivered. */
fun until(done: () -> Boolean) {
    repeat(100) {
        if (done()) return
        idle(100)
        Thread.sleep(30)
    }
    assertTrue(done())
}

fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
