/*
 * Abstract base for the filter panel binding: it keeps the toolbar and five included filter
 * bindings (one date filter, four item filters) and declares the setter for the
 * SortConditionViewModel that FilterPanelBinding observes.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.daltanor.sort.SortConditionViewModel;

public abstract class FilterBaseBinding2 extends ViewDataBinding {
    public static final int NONE = 0;
    public final DateFilterBinding dateFilter;
    public final FilterItemBinding gameFilter;
    public final FilterItemBinding typeFilter;
    public final FilterItemBinding sortFilter;
    public final FilterItemBinding streamerFilter;
    public final Toolbar toolbar;
    public SortConditionViewModel mFilterItem;

    /**
     * Parameter order is date, game, type, sort, streamer, then toolbar; callers must pass the
     * included bindings in exactly this order or the fields get the wrong filters.
     */
    public FilterBaseBinding2(Object obj, View view, int i, DateFilterBinding dateFilterBinding,
                                 FilterItemBinding filterItemBinding, FilterItemBinding filterItemBinding2,
                                 FilterItemBinding filterItemBinding3, FilterItemBinding filterItemBinding4, Toolbar toolbar) {
        super(obj, view, i);
        this.dateFilter = dateFilterBinding;
        this.gameFilter = filterItemBinding;
        this.typeFilter = filterItemBinding2;
        this.sortFilter = filterItemBinding3;
        this.streamerFilter = filterItemBinding4;
        this.toolbar = toolbar;
    }

    public abstract void setFilterItem(SortConditionViewModel filterItem);

}
