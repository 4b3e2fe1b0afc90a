/*
 * Base binding that exposes a toolbar and two included filter bindings, a date filter bar and a
 * filter item panel. A subclass passes all three in through the constructor, and they are kept as
 * final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFilterToolbarBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    public final Toolbar toolbar;
    public final FilterItemBinding filterPanel;
    public final DateFilterBinding filterBar;

    public AbstractFilterToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, DateFilterBinding filterBar, FilterItemBinding filterPanel, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterBar = filterBar;
        this.filterPanel = filterPanel;
        this.toolbar = toolbar;
    }

    static {
        // The condition is the constant true, so DEFAULT_STATE is always 0 (View.VISIBLE) and the
        // 8 (View.GONE) branch is never taken.
        DEFAULT_STATE = true ? 0 : 8;
    }
}
