package com.dallatro.fonts.beat.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.b.a;

import com.fonts.dkqt.type.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PrivacyActivity_ViewBinding implements Unbinder {
    public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
        // Both fields are assigned from source by id; note that the top bar's id is the lowercase
        // topbar.
        target.webView = a.c(source, R.id.webView, "field 'webView'", WebView.class);
        target.topBar = a.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    }
}
