/* Plain stand-in for the ad SDK (not served, no network): the splash is a solid view; it reports show, then time-over after a short countdown. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    private final View view;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.rgb(255, 152, 0));
    }

    public View getSplashView() {
        return view;
    }

    public int getInteractionType() {
        return 0; // never a download ad
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onAdShow(view, getInteractionType()));
        handler.postDelayed(listener::onAdTimeOver, 3000);
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
