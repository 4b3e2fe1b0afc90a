/*
 * Shows a web page as the fragment's whole view, using a WebView built in onCreateView and
 * destroyed in onDestroyView. The page survives recreation through the saved-state bundle. refresh
 * and retry both reload getUrl through load, which does nothing while there is no WebView.
 */
package app.legacy.navigation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A fragment showing the web page of getUrl; links open inside the same view.
 */
public abstract class BaseWebFragment extends BaseFragment {
    public WebView webView;

    /** The page to show; nothing is loaded while it is empty. */
    public abstract String getUrl();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        webView = new WebView(inflater.getContext());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The saved page is restored when possible. getUrl is loaded afresh only when there is no
        // bundle or restoreState yields null, so a rotation keeps the page the user had navigated
        // to.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            load();
        }
        return webView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // destroy frees the WebView's native resources. Clearing the field makes later refresh,
        // retry or save calls skip the view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void refresh() {
        load();
    }

    @Override
    public void onRetry() {
        load();
    }

    private void load() {
        String url = getUrl();
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
