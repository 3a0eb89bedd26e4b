package com.dallatro.fonts.beat.e;

import android.app.Application;

import com.fonts.dkqt.type.R;

import k.f.i.p;

public class AppInitializer {
    /** Points the request library at the app's server, a setting in the string resources. */
    public static void init(Application application) {
        p.setBaseUrl(application.getString(R.string.server_url));
    }
}
