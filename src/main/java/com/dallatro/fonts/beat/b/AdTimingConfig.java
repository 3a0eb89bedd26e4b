/*
 * Static, process-wide ad timing state: an interval, two timestamps and a show flag that any class
 * may change.
 */
package com.dallatro.fonts.beat.b;

public class AdTimingConfig {
    public static long intervalMs = 0;
    public static long lastShowTime = 0;
    public static long lastPauseTime = 0;
    public static boolean needShowAd = true;
}
