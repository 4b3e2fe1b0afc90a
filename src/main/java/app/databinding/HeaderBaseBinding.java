/*
 * Abstract base for header bindings: it holds five optional ActionItemBaseBinding children and an
 * optional TwoLineBinding toolbar, all fixed at construction, plus a mutable text value that
 * subclasses apply through setText. The constructor stores each child exactly as passed, including
 * null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {

    public static final int DEFAULT = 0;
    @Nullable
    public final app.databinding.ActionItemBaseBinding contentView;
    @Nullable
    public final app.databinding.ActionItemBaseBinding loadingView;
    @Nullable
    public final app.ui.binding4.TwoLineBinding toolbar;
    @Nullable
    public final app.databinding.ActionItemBaseBinding emptyView;
    @Nullable
    public final app.databinding.ActionItemBaseBinding errorView;
    @Nullable
    public final app.databinding.ActionItemBaseBinding retryView;
    @Nullable
    public String text;
    /**
     * The parameters come in a different order from the fields (content, empty, toolbar, loading,
     * retry, error), so a subclass must match arguments to this signature, not to the field list.
     */
    public HeaderBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @Nullable app.databinding.ActionItemBaseBinding ContentView
        , @Nullable app.databinding.ActionItemBaseBinding EmptyView
        , @Nullable app.ui.binding4.TwoLineBinding Toolbar
        , @Nullable app.databinding.ActionItemBaseBinding LoadingView
        , @Nullable app.databinding.ActionItemBaseBinding RetryView
        , @Nullable app.databinding.ActionItemBaseBinding ErrorView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = ContentView;
        this.loadingView = LoadingView;
        this.toolbar = Toolbar;
        this.emptyView = EmptyView;
        this.retryView = RetryView;
        this.errorView = ErrorView;
    }
    public abstract void setText(@Nullable String text);
}
