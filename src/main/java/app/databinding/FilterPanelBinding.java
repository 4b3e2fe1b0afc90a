/*
 * Binds a filter panel made of a toolbar and five included filter layouts, driven by a
 * SortConditionViewModel. setFilterItem stores the model and sets dirty bit 64; executeBindings
 * then reads the model's condition-state LiveData, registers it so later value changes return
 * through onFieldChange as bit 4, and passes the current Boolean to the type filter's selected
 * state. Invalidation, lifecycle owner and pending checks are forwarded to all five includes, and
 * every rebind also runs their bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.daltanor.sort.SortConditionViewModel;
import jp.co.bravolix.openrecviewapp.R;

public class FilterPanelBinding extends FilterBaseBinding2 {

    /**
     * Slot 1, the options layout, hosts five includes: item layouts at slots 2, 3, 5 and 6 and the
     * date layout at 4; the toolbar is found by id at slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"layout_filter_item", "layout_filter_item", "layout_filter_date", "layout_filter_item", "layout_filter_item"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.layout_filter_item, R.layout.layout_filter_item, R.layout.layout_filter_date, R.layout.layout_filter_item, R.layout.layout_filter_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    public final RelativeLayout contentLayout;
    public final LinearLayout optionsLayout;
    public long mDirtyFlags = -1L;

    public FilterPanelBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private FilterPanelBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The third argument 6 is the local field count, matching the ids 0 to 5 handled in
        // onFieldChange. Slots map as 2 game, 3 streamer, 4 date, 5 type, 6 sort.
        super(dataBindingComponent, view, 6, (DateFilterBinding) objArr[4], (FilterItemBinding) objArr[2], (FilterItemBinding) objArr[5], (FilterItemBinding) objArr[6], (FilterItemBinding) objArr[3], (Toolbar) objArr[7]);
        if (this.dateFilter != null) {
            // Registering each include as contained routes its rebind requests through this
            // binding.
            setContainedBinding(this.dateFilter);
        }
        if (this.gameFilter != null) {
            setContainedBinding(this.gameFilter);
        }
        this.contentLayout = (RelativeLayout) objArr[0];
        this.contentLayout.setTag(null);
        this.optionsLayout = (LinearLayout) objArr[1];
        this.optionsLayout.setTag(null);
        if (this.typeFilter != null) {
            setContainedBinding(this.typeFilter);
        }
        if (this.sortFilter != null) {
            setContainedBinding(this.sortFilter);
        }
        if (this.streamerFilter != null) {
            setContainedBinding(this.streamerFilter);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setFilterItem(SortConditionViewModel filter) {
        this.mFilterItem = filter;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SortConditionViewModel vm2 = this.mFilterItem;
        Boolean bool = null;
        // 196 is 128 | 64 | 4: a full refresh, a new view model, or a change of the observed
        // LiveData. A new condition value sets only bit 4, and 4 & 196 is nonzero, so the value is
        // re-read and pushed to the type filter while the labels stay untouched.
        long j2 = j & 196;
        if (j2 != 0) {
            LiveData<Boolean> liveData = vm2 != null ? vm2.getConditionState() : null;
            // Registering under slot 2 drops any LiveData watched for a previous model, and a null
            // model just unregisters; LiveData is observed only once a lifecycle owner is set.
            updateLiveDataRegistration(2, liveData);
            if (liveData != null) {
                // bool stays null when the model or its LiveData is null or no value is set yet,
                // and that null is passed to setSelected.
                bool = liveData.getValue();
            }
        }
        // Labels are fixed strings, so they are written only on a full refresh.
        if ((j & 128) != 0) {
            this.gameFilter.setLabel(getRoot().getResources().getString(R.string.game));
            this.typeFilter.setLabel(getRoot().getResources().getString(R.string.type));
            this.sortFilter.setLabel(getRoot().getResources().getString(R.string.sort));
            this.streamerFilter.setLabel(getRoot().getResources().getString(R.string.streamer));
        }
        if (j2 != 0) {
            this.typeFilter.setSelected(bool);
        }
        // The includes run after this binding has pushed values into them, so their views update
        // in the same pass.
        executeBindingsOn(this.gameFilter);
        executeBindingsOn(this.streamerFilter);
        executeBindingsOn(this.dateFilter);
        executeBindingsOn(this.typeFilter);
        executeBindingsOn(this.sortFilter);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.gameFilter.hasPendingBindings()) {
            return true;
        }
        if (this.streamerFilter.hasPendingBindings()) {
            return true;
        }
        if (this.dateFilter.hasPendingBindings()) {
            return true;
        }
        if (this.typeFilter.hasPendingBindings()) {
            return true;
        }
        if (this.sortFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is the full-refresh bit; the includes are invalidated too so all of them redraw
            // on this pass.
            this.mDirtyFlags = 128;
        }
        this.gameFilter.invalidateAll();
        this.streamerFilter.invalidateAll();
        this.dateFilter.invalidateAll();
        this.typeFilter.invalidateAll();
        this.sortFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot ids map to 0 game, 1 date, 2 condition-state LiveData, 3 streamer, 4 type, 5 sort;
        // each handler sets its own dirty bit (1, 2, 4, 8, 16, 32).
        switch (i) {
            case 0:
                return onChangeGameFilter((FilterItemBinding) obj, i2);
            case 1:
                return onChangeDateFilter((DateFilterBinding) obj, i2);
            case 2:
                return onChangeFilterItemConditionState((LiveData) obj, i2);
            case 3:
                return onChangeStreamerFilter((FilterItemBinding) obj, i2);
            case 4:
                return onChangeTypeFilter((FilterItemBinding) obj, i2);
            case 5:
                return onChangeSortFilter((FilterItemBinding) obj, i2);
        }
        return false;
    }

    private boolean onChangeGameFilter(FilterItemBinding filterItemBinding, int i) {
        // Only change id 0 marks the panel dirty; any other id is ignored and returns false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeDateFilter(DateFilterBinding dateFilterBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeTypeFilter(FilterItemBinding filterItemBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeStreamerFilter(FilterItemBinding filterItemBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeSortFilter(FilterItemBinding filterItemBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeFilterItemConditionState(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.gameFilter.setLifecycleOwner(lifecycleOwner);
        this.streamerFilter.setLifecycleOwner(lifecycleOwner);
        this.dateFilter.setLifecycleOwner(lifecycleOwner);
        this.typeFilter.setLifecycleOwner(lifecycleOwner);
        this.sortFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only id 155, the id setFilterItem announces, is accepted.
        if (155 != i) {
            return false;
        }
        setFilterItem((SortConditionViewModel) obj);
        return true;
    }
}
