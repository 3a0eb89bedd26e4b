/* Plain stand-in for LitePal's start-up call (not served); the app keeps no LitePal tables. */
package org.litepal;

import android.content.Context;

public class LitePal {
    public static void initialize(Context context) {
    }
}
