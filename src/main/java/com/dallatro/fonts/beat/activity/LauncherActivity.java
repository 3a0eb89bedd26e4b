/*
 * Startup screen that decides whether to show a splash ad and then opens MainActivity. initData
 * picks one of two config lookups. Each response handler writes shared static flags in AppConfig
 * and AdTimingConfig, then calls proceedToSplash, which runs initAdSdkAndShowSplash 500 ms later.
 * That step reads AppConfig.skipAd and either loads the ad or goes straight on. Failed lookups
 * retry through retryCount before falling through to the splash step.
 */
package com.dallatro.fonts.beat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fonts.dkqt.type.R;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.dallatro.fonts.beat.b.AdSdkHolder;
import com.dallatro.fonts.beat.b.AdTimingConfig;
import com.dallatro.fonts.beat.b.AppConfig;
import com.dallatro.fonts.beat.b.ScreenUtils;
import com.dallatro.fonts.beat.base.BaseActivity;
import com.dallatro.fonts.beat.entity.AdConfigModel;

import java.util.Map;

import g.a.a.g.a;
import k.f.i.p;
import k.f.i.r;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    private TTAdNative adNative;
    /**
     * Starting at 1 with the check retryCount > 2 allows three attempts: errors at 1 and 2
     * increment and retry, and the error at 3 proceeds.
     */
    private int retryCount = 1;
    /**
     * When true, loadSplashAd requests an ad at four fifths of the screen-derived height.
     */
    private boolean compactAd = false;

    /**
     * Finishing here drops the launcher from the back stack, so Back in MainActivity does not
     * return to the splash.
     */
    private void startMainActivity() {
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Queries with AppConfig.getConfigKey(). The AdConfigModel handler derives skipAd, vacation
     * and the ad interval, then calls proceedToSplash; errors re-run this method until retryCount
     * passes 2.
     */
    private void requestAdConfig() {
        r request = p.n("api/queryConfigByKey");
        request.q("key", AppConfig.getConfigKey());
        request.b(AdConfigModel.class).g(h_2.c(this)).a(new a<AdConfigModel>() {
            @Override
            public void b() {

            }

            @Override
            public void f(AdConfigModel entity) {
                if (entity.getCode() == 200) {
                    Map<String, String> map = entity.getObj();
                    if (map != null) {
                        String status = map.get("status");
                        // Only this lookup has this first branch. Status "0" plus a "1.1" entry
                        // under this build's channel name skips ads whatever closeAd says, which
                        // matters for the two named channels below.
                        if ("0".equals(status) && "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                            AppConfig.skipAd = true;
                        } else {
                            String channel = getString(R.string.channel);
                            // With closeAd -1 the channel entry alone decides: "1.1" in any letter
                            // case gives skipAd true, and any other value or a missing entry gives
                            // false.
                            if (entity.getCloseAd() == -1) {
                                AppConfig.skipAd = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                            } else {
                                // For these two channels, closeAd 1 turns ads off and any other
                                // value keeps them on. Other channels still go by their "1.1"
                                // entry.
                                if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                    AppConfig.skipAd = entity.getCloseAd() == 1;
                                } else {
                                    AppConfig.skipAd = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                }
                            }
                        }
                        // Order matters here. The response's vacation is taken first, status "0"
                        // then forces 0, and a "1" or "2" in the next entry overrides both.
                        AppConfig.vacation = entity.getVacation();
                        if ("0".equals(status)) {
                            AppConfig.vacation = 0;
                        }
                        String meizu = map.get("meizu");
                        if ("1".equals(meizu)) {
                            AppConfig.vacation = 1;
                        } else if ("2".equals(meizu)) {
                            AppConfig.vacation = 2;
                        }
                        String baidu = map.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                int count = Integer.parseInt(baidu);
                                // The entry counts minutes, e.g. "5" gives 5 * 60 * 1000 = 300000
                                // ms. A non-numeric value is only logged and leaves the earlier
                                // interval in place.
                                AdTimingConfig.intervalMs = count * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Without the map, or with a non-200 code, only closeAd decides: 1 skips
                        // ads and anything else shows them.
                        AppConfig.skipAd = entity.getCloseAd() == 1;
                    }
                } else {
                    AppConfig.skipAd = entity.getCloseAd() == 1;
                }
                proceedToSplash();
            }

            @Override
            public void onError(Throwable error) {
                // After the third failure the splash step runs with skipAd as it already stands.
                if (retryCount > 2) {
                    proceedToSplash();
                } else {
                    retryCount++;
                    requestAdConfig();
                }
            }
        });
    }

    /**
     * 初始化友盟统计
     */
    private void initSdkStats() {
        UMConfigure.init(this, AppConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Statistics are initialized only on the ad path. If the ad SDK is already initialized, the
     * splash loads at once; otherwise AdSdkHolder.init reports back, and a failed init records
     * skipAd true before moving on.
     */
    private void initAdSdkAndShowSplash() {
        if (!AppConfig.skipAd) {
            initSdkStats();
            Log.i("广告TAG", "开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkHolder.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        AppConfig.skipAd = true;
                        startMainActivity();
                    }
                });
            }
        } else {
            startMainActivity();
        }
    }

    //加载开屏广告
    private void loadSplashAd() {
        float widthDpi = ScreenUtils.getExpressWidth(this);
        int imageWidth = ScreenUtils.getImageWidth(this);
        int imageHeight = ScreenUtils.getImageHeight(this);
        float heightDpi = ScreenUtils.getExpressHeight(this, imageHeight);
        if (compactAd) {
            // Both heights shrink to four fifths, e.g. an image height of 1920 becomes (int)(1920
            // * 4 / 5.0F) = 1536.
            heightDpi = heightDpi * 4.0F / 5.0F;
            imageHeight = (int) (imageHeight * 4 / 5.0F);
        }
        adNative = AdSdkHolder.getAdManager().createAdNative(this);
        //设置广告请求参数
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AppConfig.getCodeId()).setExpressViewAcceptedSize(widthDpi, heightDpi).setImageAcceptedSize(imageWidth, imageHeight).build();
        // The trailing 3000 is the load timeout in milliseconds. onError and onTimeout both go
        // straight to the main screen.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d("广告TAG", String.valueOf(s));
                startMainActivity();
            }

            @Override
            public void onTimeout() {
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");

                if (ad == null) {
                    return;
                }

                //获取SplashView
                View view = ad.getSplashView();

                // The ad is shown only while the container is bound and the activity is not
                // already finishing; otherwise the user moves on. The listeners below are still
                // attached in both cases.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    // Clearing first keeps a single splash view in the container.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);

                    // If skipAd is true by now, the ad stays visible, but the container and the ad
                    // view no longer accept clicks.
                    if (AppConfig.skipAd) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    //直接进入主浏览界面
                    startMainActivity();
                }

                // Skipping the ad or letting its countdown end hands over to MainActivity; clicks
                // and impressions are only logged.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");

                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");

                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");

                        startMainActivity();
                    }
                });
                // For download-type ads the listener only flips hasShow the first time a download
                // is active; the other callbacks do nothing.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }
                    });
                }
            }
        }, 3000);
    }


    /**
     * Follows the same retry and proceedToSplash flow as requestAdConfig, but uses the fixed
     * package key. It also stores the app name and per-channel values in AppConfig. It has no
     * status-plus-"1.1" shortcut, so status "0" only affects vacation here.
     */
    private void requestConfigByPackage() {
        r request = p.n("api/queryConfigByKey");
        request.q("key", "com.fonts.dkqt.type");
        request.b(AdConfigModel.class).g(h_2.c(this)).a(new a<AdConfigModel>() {
            @Override
            public void b() {

            }

            @Override
            public void f(AdConfigModel entity) {
                if (entity.getCode() == 200) {
                    Map<String, String> map = entity.getObj();
                    if (map != null) {
                        AppConfig.setAppName(map.get("appName"));
                        AppConfig.setHuawei(map.get("huawei"));
                        AppConfig.setVivo(map.get("vivo"));
                        AppConfig.setXiaomi(map.get("xiaomi"));
                        AppConfig.setOppo(map.get("oppo"));
                        AppConfig.setThree(map.get("three"));
                        String channel = getString(R.string.channel);
                        if (entity.getCloseAd() == -1) {
                            AppConfig.skipAd = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                        } else {
                            if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                AppConfig.skipAd = entity.getCloseAd() == 1;
                            } else {
                                AppConfig.skipAd = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                            }
                        }
                        AppConfig.vacation = entity.getVacation();
                        if ("0".equals(map.get("status"))) {
                            AppConfig.vacation = 0;
                        }
                        String meizu = map.get("meizu");
                        if ("1".equals(meizu)) {
                            AppConfig.vacation = 1;
                        } else if ("2".equals(meizu)) {
                            AppConfig.vacation = 2;
                        }
                        String baidu = map.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                int count = Integer.parseInt(baidu);
                                AdTimingConfig.intervalMs = count * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AppConfig.skipAd = entity.getCloseAd() == 1;
                    }
                } else {
                    AppConfig.skipAd = entity.getCloseAd() == 1;
                }
                proceedToSplash();
            }

            @Override
            public void onError(Throwable error) {
                if (retryCount > 2) {
                    proceedToSplash();
                } else {
                    retryCount++;
                    requestConfigByPackage();
                }

            }
        });
    }

    /**
     * An empty ad code id forces skipAd. The ad step then runs after 500 ms through a Handler
     * bound to the calling thread's Looper.
     */
    private void proceedToSplash() {
        if (TextUtils.isEmpty(AppConfig.getCodeId())) {
            AppConfig.skipAd = true;
        }
        new Handler().postDelayed(() -> initAdSdkAndShowSplash(), 500);
    }


    /**
     * Every finish, including the one in startMainActivity, calls overridePendingTransition(0, 0),
     * so leaving the launcher plays no animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * The title feature and fullscreen flags come before super.onCreate, because
     * requestWindowFeature must run before any content view is added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 去除 title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        super.onCreate(savedInstanceState);
    }

    /**
     * Clears the ad view from the container before teardown.
     */
    @Override
    protected void onDestroy() {
        //移除开屏广告容器中的所有视图
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        //Activity被带到前台（FLAG_ACTIVITY_BROUGHT_TO_FRONT）时直接关闭，避免重复启动MainActivity
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // 重置广告定时器
        AdTimingConfig.lastShowTime = 0;
        AdTimingConfig.lastPauseTime = 0;
        AdTimingConfig.needShowAd = true; // 需要显示广告

        //key为1或广告位id为空时按包名查询配置，否则按配置key查询
        if ("1".equals(AppConfig.getConfigKey()) || TextUtils.isEmpty(AppConfig.getCodeId())) {
            requestConfigByPackage();
        } else {
            requestAdConfig();
        }
    }
}
