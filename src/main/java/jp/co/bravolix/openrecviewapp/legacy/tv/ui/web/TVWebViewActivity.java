/*
 * Shows one web page in a WebView for the TV screens. start turns two keyword values of url into a
 * fixed title, address and screen name, puts them in extras and launches this activity for a
 * result. onCreate reads the url and screen name back and loads the page with JavaScript on. The
 * WebView is paused and resumed with the activity and torn down in onDestroy.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;
import app.api.config.ApiConfig;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.BaseTvActivity;

/**
 * TVWebViewActivityのクラスです。
 */
public class TVWebViewActivity extends BaseTvActivity {
    private WebView webView;
    private String screenName;

    /**
     * スクリーン名です。
     */
    @Override
    public final String getScreenName() {
        // Stays null until onCreate reads the screen-name extra.
        return screenName;
    }

    @Override
    public final void onContentReady() {
    }

    /**
     * WebView画面を起動します。
     */
    public static void start(Activity activity, String screenName, String title, String url) {
        // The keyword "privacy" gives the terms-of-use title and screen name, "policy" gives the
        // privacy-policy ones, and any other value is loaded as a real url with the caller's title
        // and screen name.
        if ("privacy".equals(url)) {
            title = AppContext.getString(ResourceIds.AppString.terms_of_use);
            url = "https://www.streaming.example/policy";
            screenName = "tv_terms_of_use";
        } else if ("policy".equals(url)) {
            title = AppContext.getString(ResourceIds.AppString.privacy_policy);
            url = ApiConfig.getPrivacyPolicyUrl();
            screenName = "tv_privacy_policy";
        }

        Intent intent = new Intent();
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_screen_name", screenName);
        intent.setClass(activity, TVWebViewActivity.class);
        // The caller matches this request code in its onActivityResult.
        activity.startActivityForResult(intent, 0x014B);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.AppLayout.activity_tv_web_view);
        webView = (WebView) findViewById(ResourceIds.AppId.web_view);
        // Style 0 is the inside-overlay scrollbar style.
        webView.setScrollBarStyle(0);
        // Together with the wide viewport, this zooms the page out to fit the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false); // 初期値:false PCブラウザなデフォルトでズーム機能でなくスクロールさせる
        webView.setVerticalScrollbarOverlay(true); // setScrollBarStyleとセットでスクロールバーをコンテンツに被せる

        webView.setWebViewClient(new WebViewClient());

        Intent intent = getIntent();
        intent.getStringExtra("extra_title");
        screenName = intent.getStringExtra("extra_screen_name");
        String url = intent.getStringExtra("extra_url");

        webView.setVisibility(View.VISIBLE);
        // The cache is cleared so each opening fetches the page again.
        webView.clearCache(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The clients are detached before destroy so no callbacks run on a destroyed view.
        if (webView != null) {
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.removeAllViews();
            webView.destroy();
        }
        webView = null;
        super.onDestroy();
    }
}
