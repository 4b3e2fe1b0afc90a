/*
 * Abstract base for a screen binding that references a WebView, a ScrollView, a SwipeRefreshLayout
 * and an included error layout binding, and holds the bindable JalriTixViewModel. This class only
 * keeps the references its constructor receives; the concrete binding implements setViewModel.
 */
package app.mobile.client.viewer.feature.billing.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding4.ErrorBinding;
import jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail.JalriTixViewModel;

public abstract class JalriTixBinding extends ViewDataBinding {

    @NonNull
    public final ErrorBinding presenter;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final WebView webView;

    @Nullable
    @Bindable
    public JalriTixViewModel viewModel;

    public JalriTixBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ErrorBinding errorBinding,
            ScrollView scrollView,
            SwipeRefreshLayout refreshLayout,
            WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The errorBinding argument is stored under the name presenter.
        this.presenter = errorBinding;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable JalriTixViewModel viewModel);
}
