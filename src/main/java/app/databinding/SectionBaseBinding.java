/*
 * Abstract base for a section layout: a container with a two-line header, a required first action
 * item, an optional second one and a bindable title that subclasses receive through setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.binding4.TwoLineBinding;

public abstract class SectionBaseBinding extends ViewDataBinding
{
    public static final int sTitleFlag = 0;
    @NonNull
    public final LinearLayout container;
    @Bindable
    @Nullable
    public String title;
    @NonNull
    public final TwoLineBinding header;
    @NonNull
    public final ActionItemBaseBinding firstItem;
    /**
     * Unlike firstItem, this one may be null, so callers must check it before use.
     */
    @Nullable
    public final ActionItemBaseBinding secondItem;
    
    public SectionBaseBinding(final Object o, final View view, final int n, final LinearLayout container, final TwoLineBinding header, final ActionItemBaseBinding firstItem, final TextView textView, @Nullable final ActionItemBaseBinding secondItem) {
        super(o, view, n);
        this.container = container;
        this.header = header;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }
    
    /**
     * Concrete bindings implement this to store the title and update the header.
     */
    public abstract void setTitle(@Nullable final String p0);
}
