/* Plain stand-in for the start-up call of QMUI's arch module (not served): nothing to set up here. */
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class g_2 {
    public static void d(Application application) {
    }
}
