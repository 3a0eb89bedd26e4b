/*
 * Binding class in ButterKnife's naming pattern. The constructor looks up splash_container in the
 * given view and stores it in LauncherActivity.mSplashContainer. unbind clears that field and the
 * target.
 */
package com.dallatro.fonts.beat.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fonts.dkqt.type.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    private LauncherActivity target;

    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        this.target = target;
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        target.mSplashContainer = null;
        target = null;
    }
}
