/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int extra that
 * start puts in the intent: 0 means the policy, and any other value means the agreement. The
 * policy text comes from a server response, with a bundled asset as fallback. When any page
 * finishes loading, JavaScript functions in the page are called to fill in the company name, the
 * app name and, for one channel, an extra notice.
 */
package com.dallatro.fonts.beat.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.fonts.dkqt.type.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;
import com.dallatro.fonts.beat.base.BaseActivity;
import com.dallatro.fonts.beat.entity.PolicyModel;

import g.a.a.g.a;
import k.f.i.p;
import k.f.i.r;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * The loading indicator is hidden in every handler. Only a 200 response with a non-empty
     * privContent is shown; any other code, a missing obj, empty text or an error loads the
     * bundled privacy_policy.html.
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        r request = p.n("api/getPolicy");
        request.q("umengid", "com.fonts.dkqt.type");
        request.b(PolicyModel.class).g(h_2.c(this)).a(new a<PolicyModel>() {
            @Override
            public void b() {
                hideLoading();
            }

            @Override
            public void f(PolicyModel entity) {
                hideLoading();
                if (entity.code == 200) {
                    PolicyModel.Obj obj = entity.obj;
                    if (obj != null) {
                        String privContent = obj.privContent;
                        if (!TextUtils.isEmpty(privContent)) {
                            // Html.fromHtml parses the server string and toString keeps only its
                            // text. Entity-escaped markup such as &lt;p&gt; therefore reaches the
                            // WebView as real tags.
                            CharSequence content = Html.fromHtml(privContent);
                            webView.loadDataWithBaseURL(null, content.toString(), "text/html", "UTF-8", null);
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    } else {
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }
        });

    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Callers pass 0 for the privacy policy and any other value for the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initData() {
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript has to be enabled for the evaluateJavascript calls in onPageFinished.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String company = PrivacyActivity.this.getString(R.string.companyname);
                // The names are placed inside single quotes in the script text, and the page must
                // define setCompany and textModify. The returned values are ignored.
                webView.evaluateJavascript("setCompany('" + company + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                String appName = PrivacyActivity.this.getString(org.litepal.R.string.app_name);
                webView.evaluateJavascript("textModify('" + appName + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                String channel = PrivacyActivity.this.getString(R.string.channel);
                // Only a build with this channel value gets the extra notice, through a setNotice
                // function the page must provide.
                if ("vivo".equals(channel)) {
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        // The back button in the top bar only closes this screen.
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
    }
}
