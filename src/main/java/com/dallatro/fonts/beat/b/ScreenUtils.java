/*
 * Reads the display size from the context's resources. The image methods return pixels, and the
 * express methods divide by density to return dp.
 */
package com.dallatro.fonts.beat.b;

import android.content.Context;

public class ScreenUtils {
    public static int getImageWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getImageHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressWidth(Context context) {
        return getImageWidth(context) / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Converts a given pixel height to dp; for example, 1920 px at density 3.0 gives 640 dp.
     */
    public static float getExpressHeight(Context context, int imageHeight) {
        return imageHeight / context.getResources().getDisplayMetrics().density;
    }
}
