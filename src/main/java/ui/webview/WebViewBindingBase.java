/*
 * Abstract base for the web screen binding. It holds the included retry binding, the error scroll
 * view, the toolbar and the web view, which WebViewBinding maps and passes to this constructor,
 * plus the view model field. WebViewBinding implements setViewModel to store the model and mark it
 * dirty, and its executeBindings reads webViewModel to choose which LiveData it observes.
 */
package ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.ui.binding4.ErrorBinding;
import app.webview.ui.WebViewModel;

import jp.co.bravolix.openrecviewapp.core.webview.ui.WebViewToolbar;

public abstract class WebViewBindingBase extends ViewDataBinding {

    public WebViewModel webViewModel;
    public final ErrorBinding retryBinding;
    public final ScrollView screenContentScrollView;
    public final WebViewToolbar webViewToolbar;
    public final WebView webView;

    public WebViewBindingBase(Object unusedWebViewComponent, View rootView, int bindingFieldCount,
                              ErrorBinding errorBinding, ScrollView screenContentScrollableView,
                              WebViewToolbar webViewToolbar2, WebView webView1) {
        super(unusedWebViewComponent, rootView, bindingFieldCount);
        this.retryBinding = errorBinding;
        this.screenContentScrollView = screenContentScrollableView;
        this.webViewToolbar = webViewToolbar2;
        this.webView = webView1;
    }

    public abstract void setViewModel(WebViewModel webViewModel);
}
