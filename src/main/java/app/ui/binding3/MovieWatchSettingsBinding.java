/*
 * Binds a stamp selector view model to a layout with a header and a footer icon button, an
 * included retry layout, a frame container and a scroll container. The view model's four LiveData
 * booleans are each observed through a numbered registration slot. A change lands in
 * onFieldChange, sets a dirty bit and triggers a rebind, and executeBindings then reads only the
 * values whose own bit, the view-model bit or the full-invalidate bit is set. Clicks reach
 * onItemClick through two ClickHandler listeners. Their ids choose between launching a retry in
 * the view model's scope and clearing the group-watch detail.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.Objects;

import app.base.AppExtensionsKt;
import app.channel.state.ChannelSource.EmptySource;
import app.stamp.selector.fragment.RetryAction;
import app.stamp.selector.fragment.StampSelectorViewModel;
import app.ui.binding4.ErrorBinding;
import app.ui.listeners2.ClickHandler;
import jp.co.bravolix.openrecviewapp.R;

public class MovieWatchSettingsBinding extends EpoxyFragmentBindingBase implements ClickHandler.ActionHandler {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray SPARSE_VIEW_IDS;
    /**
     * Dirty bits: 1, 8, 16 and 32 are LiveData slots 0, 3, 4 and 5; 2 and 4 are the two included
     * icon bindings; 64 is the view model; 128 is a full invalidation.
     */
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameContainer;
    public final ScrollView scrollContainer;
    public final ErrorBinding stampSelector;

    public final View.OnClickListener historyClickListener;
    public final View.OnClickListener settingClickListener;

    static {
        ViewDataBinding.IncludedLayouts fVar;
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        int[] iArr;
        String[] strArr;
        fVar = INCLUDES;
        strArr = new String[]{"layout_retry_connect"};
        iArr = new int[]{R.layout.layout_retry_connect};
        // The view at slot 2 (the scroll container) hosts layout_retry_connect as slot 4. The
        // linear layout at slot 3 hosts two layout_stamp_selector_button includes as slots 5 and
        // 6.
        fVar.setIncludes(2, strArr, new int[]{4},
                iArr);
        INCLUDES.setIncludes(3, new String[]{"layout_stamp_selector_button", "layout_stamp_selector_button"},
                new int[]{5, 6},
                new int[]{R.layout.layout_stamp_selector_button, R.layout.layout_stamp_selector_button});
        // Views that are found only by id take the last two of the nine slots, 7 and 8, so
        // mapBindings can fill them in.
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.fragment_container_view, 7);
        SPARSE_VIEW_IDS.put(R.id.recyclerView, 8);
    }

    public MovieWatchSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, SPARSE_VIEW_IDS));
    }

    private MovieWatchSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching the six cases handled in
        // onFieldChange.
        super(bindingComponent, root, 6, (FragmentContainerView) bindings[7], (ClickableIconBinding) bindings[5], (LinearLayout) bindings[3], (EpoxyRecyclerView) bindings[8], (ClickableIconBinding) bindings[6]);
        this.mDirtyFlags = -1L;
        // Each included binding is registered as contained, so it is tied to this binding as its
        // parent.
        setContainedBinding(this.headerContainer);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameContainer = (FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        this.scrollContainer = (ScrollView) bindings[2];
        this.scrollContainer.setTag(null);
        this.stampSelector = (ErrorBinding) bindings[4];
        setContainedBinding(this.stampSelector);
        this.linearLayout.setTag(null);
        setContainedBinding(this.footerContainer);
        root.setTag(R.id.dataBinding, this);
        // Ids 2 and 1 are the values onItemClick switches on: 2 clears the group-watch detail and
        // 1 starts a retry.
        this.historyClickListener = new ClickHandler(this, 2);
        this.settingClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three included bindings also counts, since executeBindings
        // runs them at its end.
        if (this.stampSelector.hasPendingBindings()) {
            return true;
        }
        if (this.headerContainer.hasPendingBindings()) {
            return true;
        }
        if (this.footerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean satisfied = true;
        // Variable id 155 is the view model; any other id is reported as unhandled.
        if (155 == variableId) {
            setViewModel((StampSelectorViewModel) value);
        } else {
            satisfied = false;
        }
        return satisfied;
    }

    @Override
    public void setViewModel(StampSelectorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 64 is part of every LiveData mask in executeBindings, so a new view model makes
            // all four sources be re-read and re-registered.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Bit 128 is in every mask executeBindings tests, so
            // one pass refreshes all views and the static setup. The child bindings are
            // invalidated as well.
            this.mDirtyFlags = 128;
        }
        this.stampSelector.invalidateAll();
        this.headerContainer.invalidateAll();
        this.footerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0, 3, 4 and 5 match the updateLiveDataRegistration slots in executeBindings. Cases
        // 1 and 2 expect the two included icon bindings.
        switch (localFieldId) {
            case 0:
                return updateLiveDataIsRetryEnabled((LiveData<Boolean>) object, fieldId);
            case 1:
                return updateRegistration1((ClickableIconBinding) object, fieldId);
            case 2:
                return updateRegistration2((ClickableIconBinding) object, fieldId);
            case 3:
                return updateLiveDataIsGroupTab((LiveData<Boolean>) object, fieldId);
            case 4:
                return updateLiveDataIsLoading((LiveData<Boolean>) object, fieldId);
            case 5:
                return updateLiveDataIsEditableGroup((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean updateLiveDataIsRetryEnabled(LiveData<Boolean> liveData, int fieldId) {
        boolean changed = true;
        // Only fieldId 0, a change of the whole value, sets a dirty bit; any other field id is
        // ignored and reported as no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return changed;
    }

    private boolean updateRegistration1(ClickableIconBinding registration, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean updateRegistration2(ClickableIconBinding registration, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean updateLiveDataIsGroupTab(LiveData<Boolean> liveData, int fieldId) {
        boolean changed = true;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return changed;
    }

    private boolean updateLiveDataIsLoading(LiveData<Boolean> liveData, int fieldId) {
        boolean changed = true;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return changed;
    }

    private boolean updateLiveDataIsEditableGroup(LiveData<Boolean> liveData, int fieldId) {
        boolean changed = true;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return changed;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.stampSelector.setLifecycleOwner(lifecycleOwner);
        this.headerContainer.setLifecycleOwner(lifecycleOwner);
        this.footerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StampSelectorViewModel viewModel = this.viewModel;
        boolean isEditable;
        Boolean iconSelected;
        boolean isLoading;
        int backgroundColor;
        if ((249 & dirtyFlags) != 0) {
            // 193 = 128 | 64 | 1: refresh on a full invalidation, a new view model, or a change to
            // the loading-without-value LiveData.
            if ((dirtyFlags & 193) != 0) {
                LiveData<Boolean> isRetryEnabled;
                if (viewModel != null) {
                    isRetryEnabled = viewModel.isLoadingWithoutValue();
                } else {
                    isRetryEnabled = null;
                }
                // Registering slot 0, even with null, replaces any earlier observed LiveData, so a
                // replaced source no longer reaches onFieldChange.
                updateLiveDataRegistration(0, isRetryEnabled);
                if (isRetryEnabled != null) {
                    // Kept as a Boolean, possibly null, and passed as is to the footer's
                    // setSelected.
                    iconSelected = isRetryEnabled.getValue();
                } else {
                    iconSelected = null;
                }
            } else {
                iconSelected = null;
            }
            // 200 = 128 | 64 | 8, the group-tab LiveData in slot 3.
            long groupTabFlags = dirtyFlags & 200;
            if (groupTabFlags != 0) {
                LiveData<Boolean> isGroupTab;
                if (viewModel != null) {
                    isGroupTab = viewModel.isGroupTab();
                } else {
                    isGroupTab = null;
                }
                updateLiveDataRegistration(3, isGroupTab);
                // safeUnbox turns a null value or a missing LiveData into false.
                boolean groupTab = ViewDataBinding.safeUnbox(isGroupTab != null ? isGroupTab.getValue() : null);
                if (groupTabFlags != 0) {
                    if (groupTab) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if (groupTab) {
                    // A group tab gets top_bg behind the header. For example, a null view model
                    // gives groupTab false and therefore a transparent header.
                    backgroundColor = getColorFromResource(getRoot(), R.color.top_bg);
                } else {
                    backgroundColor = getColorFromResource(getRoot(), R.color.transparent);
                }
            } else {
                backgroundColor = 0;
            }
            // 208 = 128 | 64 | 16, the loading LiveData in slot 4.
            if ((208 & dirtyFlags) != 0) {
                LiveData<Boolean> loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.isLoading();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(4, loadingData);
                isLoading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            } else {
                isLoading = false;
            }
            // 224 = 128 | 64 | 32, the editable-group LiveData in slot 5.
            if ((dirtyFlags & 224) != 0) {
                LiveData<Boolean> editableData;
                if (viewModel != null) {
                    editableData = viewModel.isEditableGroup();
                } else {
                    editableData = null;
                }
                updateLiveDataRegistration(5, editableData);
                isEditable = ViewDataBinding.safeUnbox(editableData != null ? editableData.getValue() : null);
            } else {
                isEditable = false;
            }
        } else {
            // These defaults are never pushed to views, because each setter below checks a mask
            // that was already zero here.
            isLoading = false;
            backgroundColor = 0;
            iconSelected = null;
            isEditable = false;
        }
        if ((200 & dirtyFlags) != 0) {
            this.headerContainer.setBackgroundColor(backgroundColor);
        }
        if ((128 & dirtyFlags) != 0) {
            // Bit 128 only: the icons, the header and stamp-selector click listeners and the
            // disabled touch on the frame container are set once per full invalidation, not on
            // every data change.
            this.headerContainer.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.moviewatch_stamp_history_icon));
            this.headerContainer.setClickListener(this.historyClickListener);
            AppExtensionsKt.setTouchDisabled(this.frameContainer, true);
            this.stampSelector.setClickListener(this.settingClickListener);
            this.footerContainer.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.moviewatch_setting_icon));
        }
        if ((224 & dirtyFlags) != 0) {
            // The frame container's visibility follows the editable-group value through
            // setVisibleGone.
            AppExtensionsKt.setVisibleGone(this.frameContainer, isEditable);
        }
        if ((208 & dirtyFlags) != 0) {
            // The scroll container's visibility follows the loading value through setVisibleGone.
            AppExtensionsKt.setVisibleGone(this.scrollContainer, isLoading);
        }
        if ((193 & dirtyFlags) != 0) {
            this.footerContainer.setSelected(iconSelected);
        }
        // Included bindings run after this binding's own setters, so they see the values just
        // pushed into them.
        executeBindingsOn(this.stampSelector);
        executeBindingsOn(this.headerContainer);
        executeBindingsOn(this.footerContainer);
    }

    @Override
    public final void onItemClick(int id, View view) {
        StampSelectorViewModel viewModel;
        switch (id) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // RetryAction wraps the view model and runs in a coroutine launched in the
                    // view model's scope. A click before a view model is set does nothing.
                    Objects.requireNonNull(viewModel);
                    final RetryAction retryAction = new RetryAction(viewModel);
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> retryAction.invoke(continuation));
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // A history click replaces the group-watch use case's detail with EmptySource.
                    viewModel.getGroupWatchUseCase().setDetail(EmptySource.INSTANCE);
                }
                return;
            default:
                return;
        }
    }
}
