/*
 * Abstract base for toolbar bindings: it stores a Toolbar plus an optional DateFilterBinding
 * header and an optional FilterItemBinding footer, all fixed at construction for subclasses to
 * bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public static final int DEFAULT = 0;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Nullable
    public final app.databinding.FilterItemBinding footerView;
    @Nullable
    public final app.databinding.DateFilterBinding headerView;
    /**
     * The arguments run header, footer, toolbar, which differs from the field order, and each one
     * is stored exactly as passed, including null.
     */
    public ToolbarBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @Nullable app.databinding.DateFilterBinding HeaderView
        , @Nullable app.databinding.FilterItemBinding FooterView
        , @Nullable androidx.appcompat.widget.Toolbar Toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = HeaderView;
        this.footerView = FooterView;
        this.toolbar = Toolbar;
    }

}
