/*
 * Static wrapper over TTAdSdk: init starts it with App's context and the caller's callback, and
 * getAdManager returns the SDK's manager.
 */
package com.dallatro.fonts.beat.b;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dallatro.fonts.beat.App;

public class AdSdkHolder {
    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
