/*
 * Shows a web page in an in-app WebView with back, forward and close buttons, a title bar and
 * pull-to-refresh. launch turns three keyword values of url into a fixed title, URL and screen
 * name, packs everything into extras and starts the activity for a result. onCreate reads the
 * extras, sets up the WebView, adds the app version to the user agent and loads the URL. The inner
 * ErrorAwareWebViewClient then drives the UI: a page start shows the refresh spinner, a page
 * finish sets the title and button states, and errors hide the page behind a message. Links under
 * the API base URL are handed to SessionRefresher, whose answer decides whether the WebView loads
 * them.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;
import app.api.config.ApiConfig;
import jp.co.bravolix.openrecviewapp.legacy.util.AppUtils;
import jp.co.bravolix.openrecviewapp.legacy.util.Logger;
import jp.co.bravolix.openrecviewapp.legacy.util.NetworkUtils;
import jp.co.bravolix.openrecviewapp.legacy.util.SessionRefresher;
import jp.co.bravolix.openrecviewapp.legacy.ui.BaseActivity;

public class WebViewActivity extends BaseActivity {

    private static final String TAG = "WebViewActivity";

    /**
     * Copied once when the class is initialized, so a later reassignment of ApiConfig.baseUrl
     * would not change which links handleUrl hands off.
     */
    private static final String appUrlPrefix = ApiConfig.baseUrl;

    private TextView titleView;
    private ImageView backButton;
    private ImageView forwardButton;
    private String title;
    private WebView webView;
    private ErrorAwareWebViewClient webViewClient;
    private String screenName;
    private SwipeRefreshLayout refreshLayout;

    /**
     * url doubles as a keyword. For example, launch(a, null, null, "policy") uses the
     * privacy_policy string as the title, ApiConfig.getPrivacyPolicyUrl() as the URL and
     * "privacy_policy" as the screen name. Any other url passes the caller's three values through
     * unchanged, and a null activity does nothing.
     */
    public static void launch(Activity activity, String screenName, String title, String url) {
        if (activity == null) return;

        if("password_search".equals(url)) {
            title = AppContext.getString(ResourceIds.AppString.password_search);
            url = ApiConfig.passwordResetUrl;
            screenName = "password_reset";
        } else if("privacy".equals(url)) {
            title = AppContext.getString(ResourceIds.AppString.terms_of_use);
            url = "https://www.videoportal.example/policy";
            screenName = "terms_of_use";
        } else if("policy".equals(url)) {
            title = AppContext.getString(ResourceIds.AppString.privacy_policy);
            url = ApiConfig.getPrivacyPolicyUrl();
            screenName = "privacy_policy";
        }

        Intent intent = new Intent();
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_screen_name", screenName);
        intent.setClass(activity, WebViewActivity.class);

        // Request code 31 lets the caller pick out this activity's result in onActivityResult.
        activity.startActivityForResult(intent, 31);
    }

    @Override
    public final String getScreenName() {
        // Falls back to "web" when the extra was missing or empty.
        return TextUtils.isEmpty(this.screenName) ? "web" : this.screenName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.AppLayout.activity_web_view);

        this.webView = (WebView) findViewById(ResourceIds.AppId.web_view);

        this.backButton = (ImageView) findViewById(ResourceIds.AppId.web_view_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The guard makes a tap a no-op at the start of history. Button states are
                // refreshed only by the client's page start and finish callbacks.
                if (webView.canGoBack()) webView.goBack();
            }
        });
        // Nothing has loaded yet, so the WebView has no history and this starts the button
        // disabled at level 0.
        this.updateBackButton();

        this.forwardButton = (ImageView) findViewById(ResourceIds.AppId.web_view_forward);
        this.forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (webView.canGoForward()) webView.goForward();
            }
        });
        this.updateForwardButton();

        ImageView close = (ImageView) findViewById(ResourceIds.AppId.web_view_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                WebViewActivity.this.finish();
            }
        });

        // option設定
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setVerticalScrollbarOverlay(true);

        // The client is installed before loadUrl so that the first page's callbacks reach it.
        this.webViewClient = new ErrorAwareWebViewClient();
        webView.setWebViewClient(this.webViewClient);

        final Intent intent = getIntent();
        final String url = intent.getStringExtra("extra_url");
        this.title = intent.getStringExtra("extra_title");
        this.titleView = (TextView) findViewById(ResourceIds.AppId.web_view_title);

        this.screenName = intent.getStringExtra("extra_screen_name");

        Logger.debug(TAG, "onCreate url:" + url);

        webView.setVisibility(View.VISIBLE);
        // clearCache(true) also removes disk files, so each launch fetches the page fresh.
        webView.clearCache(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        String userAgent = webView.getSettings().getUserAgentString();
        // Appends a tag carrying the app's version name, so the server can tell this in-app view
        // from an ordinary browser.
        userAgent += " [ORAV/" + AppUtils.getVersionName() + ";]";
        webView.getSettings().setUserAgentString(userAgent);

        // Records the first URL in the client's history list, which skips duplicates.
        this.webViewClient.addUrlToHistory(url);
        webView.loadUrl(url);

        // WebViewClient callbacks run on the main thread after onCreate returns, so the client
        // sees this field assigned even though it is set after loadUrl.
        this.refreshLayout = (SwipeRefreshLayout) this.findViewById(ResourceIds.AppId.swipe_refresh_layout);
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A reload fires onPageStarted and then onPageFinished, which turn the spinner on
                // and off again.
                webView.reload();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        // Pauses the WebView before super.onPause, mirroring onResume, which resumes it after
        // super.onResume.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Detaching the clients before destroy keeps late callbacks from touching views of the
        // finishing activity. Setting the field to null marks the WebView as released.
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

    /**
     * The image level (1 or 0) follows the enabled state so the drawable can show whether going
     * back is possible.
     */
    private void updateBackButton() {
        if (webView.canGoBack()) {
            this.backButton.setImageLevel(1);
            this.backButton.setEnabled(true);

        } else {
            this.backButton.setImageLevel(0);
            this.backButton.setEnabled(false);
        }
    }

    private void updateForwardButton() {
        if (webView.canGoForward()) {
            this.forwardButton.setImageLevel(1);
            this.forwardButton.setEnabled(true);

        } else {
            this.forwardButton.setImageLevel(0);
            this.forwardButton.setEnabled(false);
        }
    }

    /**
     * Keeps one error flag per page load and a list of URLs. Its callbacks update views owned by
     * the enclosing activity.
     */
    public final class ErrorAwareWebViewClient extends WebViewClient {

        /**
         * Set on any error and cleared when a new page starts loading.
         */
        private boolean hasError = false;

        /**
         * Insertion-ordered and free of duplicates, because addUrlToHistory is the only method
         * here that writes to it.
         */
        List<String> history = new ArrayList<String>();

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            refreshLayout.setRefreshing(true);
            // Cleared at each start so an error from the previous page does not keep the new page
            // hidden.
            this.hasError = false;
            updateBackButton();
            updateForwardButton();
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            // A title from the extras wins for every page. For example, after launching with
            // "policy", the privacy_policy string stays even after the user follows links. Only
            // with no title does the page's own title show.
            titleView.setText(TextUtils.isEmpty(WebViewActivity.this.title) ? view.getTitle() : WebViewActivity.this.title);
            // If this load reported an error, the view stays invisible so the error message
            // remains in front.
            if (!this.hasError) webView.setVisibility(View.VISIBLE);
            updateBackButton();
            updateForwardButton();
            refreshLayout.setRefreshing(false);
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.error(TAG, "onReceivedError: errorCode = " + errorCode);
            this.hasError = true;
            showErrorPage();
        }

        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Logger.error(TAG, "onReceivedSslError: error = " + error);
            this.hasError = true;
            showErrorPage();
        }

        private void showErrorPage() {
            webView.setVisibility(View.INVISIBLE);
            // The message depends on connectivity: offline gets the network error string,
            // otherwise the unknown error string.
            if (!NetworkUtils.isOnline()) {
                showErrorMessage(getString(ResourceIds.AppString.message_error_network));
            } else {
                showErrorMessage(getString(ResourceIds.AppString.message_error_unknown));
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // This is the pre-Android N overload; the N+ overload is below. Both go through
            // handleUrl so link handling is the same on every API level.
            return handleUrl(url);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(request.getUrl().toString());
        }

        @SuppressWarnings("deprecation")
        private boolean handleUrl(final String url) {
            // Returning true stops the WebView from loading the URL; false lets it load in place.
            boolean consumed = false;

            // This special link opens the support request page through AppUtils.openUrl, and the
            // WebView stays on its current page.
            if ("schema://mailer-call".equals(url)) {
                AppUtils.openUrl("https://support.videoportal.example/hc/requests/new");
                consumed = true;
            } else if (!TextUtils.isEmpty(url)) {
                // Only URLs that start with the base prefix are offered to SessionRefresher, whose
                // boolean becomes the result. Null, empty and all other URLs return false and load
                // normally.
                if (url.startsWith(appUrlPrefix)) consumed = SessionRefresher.handleUrl(WebViewActivity.this, url);
            }

            return consumed;
        }

        public final void addUrlToHistory(final String url) {
            // indexOf compares with equals, so a repeated URL is stored once. A null URL is
            // likewise added at most once.
            if (this.history.indexOf(url) < 0) this.history.add(url);
        }



    }
}
