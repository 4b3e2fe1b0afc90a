package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A header holding per-state CheckItem views (content, loading, empty, error, retry) and a TwoLine
 * toolbar, all nullable.
 */
public abstract class HeaderBaseBinding extends ViewDataBinding {

    public static final int DEFAULT = 0;
    @Nullable
    public final app.databinding.CheckItemBinding contentView;
    @Nullable
    public final app.databinding.CheckItemBinding loadingView;
    @Nullable
    public final app.ui.binding4.TwoLineBinding toolbar;
    @Nullable
    public final app.databinding.CheckItemBinding emptyView;
    @Nullable
    public final app.databinding.CheckItemBinding errorView;
    @Nullable
    public final app.databinding.CheckItemBinding retryView;
    @Nullable
    public String text;
    /**
     * The parameter order is content, empty, toolbar, loading, retry, error, which differs from
     * the field order.
     */
    public HeaderBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @Nullable app.databinding.CheckItemBinding ContentView
        , @Nullable app.databinding.CheckItemBinding EmptyView
        , @Nullable app.ui.binding4.TwoLineBinding Toolbar
        , @Nullable app.databinding.CheckItemBinding LoadingView
        , @Nullable app.databinding.CheckItemBinding RetryView
        , @Nullable app.databinding.CheckItemBinding ErrorView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = ContentView;
        this.loadingView = LoadingView;
        this.toolbar = Toolbar;
        this.emptyView = EmptyView;
        this.retryView = RetryView;
        this.errorView = ErrorView;
    }
    /**
     * Subclasses must store the text and schedule their own rebind.
     */
    public abstract void setText(@Nullable String text);
}
