/*
 * Asks the media scanner to index one file path, with no MIME type and no completion callback.
 */
package com.dallatro.fonts.beat.e;

import android.media.MediaScannerConnection;

import com.dallatro.fonts.beat.App;

public class MediaUtils {
    public static void scanMedia(String path) {
        MediaScannerConnection.scanFile(App.getContext(), new String[]{path}, null, null);
    }
}
