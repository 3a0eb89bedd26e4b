/*
 * Application subclass that prepares the process. MultiDex is installed in attachBaseContext,
 * before any other app code runs. onCreate stores the instance for the static getContext, then
 * runs the startup initializers, LitePal and the UMConfigure pre-init with the app key and build
 * channel.
 */
package com.dallatro.fonts.beat;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.g_2;
import com.umeng.commonsdk.UMConfigure;
import com.dallatro.fonts.beat.b.AppConfig;
import com.dallatro.fonts.beat.e.AppInitializer;
import com.dallatro.fonts.beat.e.MediaUtils;

import f.b.a.j_2;

import org.litepal.LitePal;

public class App extends Application {

    /**
     * Set at the start of onCreate, so getContext returns null before that point.
     */
    private static App instance;

    public static App getContext() {
        return instance;
    }

    public String getPicturePath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(org.litepal.R.string.app_name);
        // The path is handed to MediaUtils.scanMedia before it is returned to the caller.
        MediaUtils.scanMedia(path);
        return path;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        j_2.g(true);
        g_2.d(this);
        AppInitializer.init(this);
        LitePal.initialize(this);
        UMConfigure.preInit(this, AppConfig.umengAppKey, getString(com.fonts.dkqt.type.R.string.channel));
    }

}
