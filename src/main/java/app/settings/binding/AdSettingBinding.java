/*
 * Binds the in-stream ad settings screen: two SettingSwitch rows, a swipe-to-refresh layout and an
 * included header, all driven by an InstreamAdSettingViewModel. executeBindings() registers four
 * LiveData values from the view model. Their changes come back through onFieldChange(), set dirty
 * bits 0 to 3 and request a rebind that updates only the views that depend on them. Bit 5 marks a
 * new view model and bit 6 a full rebind. User actions go the other way: the switch and refresh
 * listeners call onSwitchChanged() and onItemRefresh(), which launch coroutines in the view
 * model's scope.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.AppExtensionsKt;
import app.ui.profile.listeners.RefreshListener;
import app.viewer.mobile.client.ui.account.generated.callback.SwitchListener;
import e.a.a.a.a.d.settings.instreamad.InstreamAdSettingViewModel;
import e.a.a.a.a.d.settings.instreamad.RefreshAdSettingCoroutine;
import e.a.a.a.a.d.settings.instreamad.SetAdHiddenCoroutine;
import e.a.a.a.a.d.settings.instreamad.SetSubsAdHiddenCoroutine;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingSwitch;

public class AdSettingBinding extends ToolbarRefreshBinding implements SwitchListener.SwitchChangeHandler, RefreshListener.RefreshCallback {

    // Fields
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final LinearLayout linearLayout;
    public final TextValueBinding includedHeader;
    public final SettingSwitch instreamSwitch;
    public final SettingSwitch subsSwitch;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;

    /**
     * Built once in the constructor with source ids 3, 1 and 2; the id picks the branch in
     * onSwitchChanged().
     */
    public final CompoundButton.OnCheckedChangeListener subsListener;
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;
    public final CompoundButton.OnCheckedChangeListener instreamListener;

    /**
     * Describes the one included layout: the container at view slot 2 holds
     * model_setting_common_header, and its binding is stored at slot 7 of the 11-slot views array.
     */
    public static final ViewDataBinding.IncludedLayouts bindingInfo;
    /**
     * Maps ids of views that have no binding expressions to slots 8 to 10, so mapBindings() can
     * still hand them to the base class.
     */
    public static final SparseIntArray idToIndex;
    static {
        bindingInfo = new ViewDataBinding.IncludedLayouts(11);
        bindingInfo.setIncludes(2, new String[] {"model_setting_common_header"}, new int[] {7}, new int[] {R.layout.model_setting_common_header});
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.toolbar, 8);
        idToIndex.put(R.id.adHiddenAllTitle, 9);
        idToIndex.put(R.id.adHiddenAllIcon, 10);
    }


    // Construction
    @SuppressWarnings("unchecked")
    public AdSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // mapBindings() walks the inflated tree once and returns one slot per indexed view (11
        // here), which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, bindingInfo, idToIndex));
    }

    private AdSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, final View root, Object[] views) {
        // 4 is the count of LiveData fields watched through updateLiveDataRegistration(0..3, ...).
        super(bindingComponent, root, 4, (ImageView) views[10], (TextView) views[9], (SwipeRefreshLayout) views[1], (Toolbar) views[8]);

        // All bits are set here, but invalidateAll() at the end of the constructor replaces them
        // with 64. The first pass therefore runs with only bit 6 set, and every mask in
        // executeBindings() includes bit 6.
        dirtyFlags = -1L;

        // Views
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        linearLayout = (LinearLayout) views[2];
        linearLayout.setTag(null);
        includedHeader = (TextValueBinding) views[7];
        // Registering the header as a contained binding routes its rebind requests through this
        // binding.
        if (includedHeader != null) {
            setContainedBinding(includedHeader);
        }
        instreamSwitch = (SettingSwitch) views[3];
        instreamSwitch.setTag(null);
        subsSwitch = (SettingSwitch) views[4];
        subsSwitch.setTag(null);
        firstFrame = (FrameLayout) views[5];
        firstFrame.setTag(null);
        secondFrame = (FrameLayout) views[6];
        secondFrame.setTag(null);
        refreshLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Ids 2 and 3 select the two switch branches in onSwitchChanged(); 1 is the refresh
        // source.
        subsListener = new SwitchListener(this, 3);
        refreshListener = new RefreshListener(this, 1);
        instreamListener = new SwitchListener(this, 2);
        invalidateAll();
    }


    // Accessor

    @Override
    public void setViewModel(InstreamAdSettingViewModel viewModel) {
        // Bit 5 is part of every per-value mask (0x61, 0x62, 0x60, 0x64, 0x68). A new view model
        // therefore makes the next pass re-read and re-register all four LiveData values and call
        // isSyncing() again.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= (1L<<5);
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    // Event

    @Override
    public final void onItemRefresh(int sourceId) {
        // Reads the field once into a local, so the null check and the launch use the same
        // instance. With no view model a pull-to-refresh does nothing, and sourceId is not
        // consulted.
        InstreamAdSettingViewModel viewModel = this.viewModel;
        // viewModel set
        if ((viewModel != null ? true : false)) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshAdSettingCoroutine(viewModel, null));
        }
    }
    @Override
    public final void onSwitchChanged(int sourceId, CompoundButton view, boolean isChecked) {
        // sourceId is the id given to each SwitchListener in the constructor: 2 for
        // instreamSwitch, 3 for subsSwitch.
        switch (sourceId) {
            case 2: {
                InstreamAdSettingViewModel viewModel = this.viewModel;
                // viewModel set
                if ((viewModel != null ? true : false)) {
                    // The requested hidden state is the inverse of isChecked. A coroutine is
                    // launched only if it differs from the view model's current value.
                    // executeBindings() checks this switch from that same value, so a callback
                    // fired by that bound state matches and launches nothing. Example: the value
                    // is true, the switch is bound unchecked, the callback gets false, hidden
                    // becomes true, and it matches.
                    boolean instreamAdHidden = !isChecked;
                    // instreamAdHidden different
                    if (!kotlin.jvm.internal.Intrinsics.areEqual((Boolean)viewModel.isSubsAdHidden().getValue(), (Boolean)instreamAdHidden)) {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetAdHiddenCoroutine(viewModel, instreamAdHidden, null));
                    }
                }
                break;
            }
            case 3: {
                InstreamAdSettingViewModel viewModel = this.viewModel;
                // viewModel set
                if ((viewModel != null ? true : false)) {
                    // The same pattern for subsSwitch, checked against isPremiumAdHidden():
                    // SetSubsAdHiddenCoroutine is launched only when the inverted checked state
                    // differs from the stored value.
                    boolean premiumAdHidden = !isChecked;
                    // premiumAdHidden different
                    if (!kotlin.jvm.internal.Intrinsics.areEqual((Boolean)viewModel.isPremiumAdHidden().getValue(), (Boolean)premiumAdHidden)) {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetSubsAdHiddenCoroutine(viewModel, premiumAdHidden, null));
                    }
                }
                break;
            }
        }
    }

    // Binding

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock, then binds from the local copy. A change that
        // lands mid-pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Variables
        InstreamAdSettingViewModel viewModel = this.viewModel;
        boolean instreamChecked = false;
        boolean subsChecked = false;
        String includedHeaderTitle = null;
        boolean adHiddenVisible = false;
        boolean loading_true_Else_false = false;
        CompoundButton.OnCheckedChangeListener instreamListener = null;
        boolean premiumWatchUseCase_invoke = false;
        SwipeRefreshLayout.OnRefreshListener refreshListener = null;
        CompoundButton.OnCheckedChangeListener subsListener = null;
        String subsSwitchTitle = null;

        // 0x6f covers bits 0 to 3, 5 and 6; when none of them is set, all view-model reads are
        // skipped.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // Nested
                LiveData isSubsAdHidden = (viewModel != null) ? viewModel.isSubsAdHidden() : null;
                updateLiveDataRegistration(0, isSubsAdHidden);
                // safeUnbox turns a null value, or a missing view model, into false, so in that
                // case the in-stream switch ends up checked.
                instreamChecked = !ViewDataBinding.safeUnbox(isSubsAdHidden != null ? (Boolean) isSubsAdHidden.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // Nested
                LiveData isPremiumAdHidden = (viewModel != null) ? viewModel.isPremiumAdHidden() : null;
                updateLiveDataRegistration(1, isPremiumAdHidden);
                subsChecked = !ViewDataBinding.safeUnbox(isPremiumAdHidden != null ? (Boolean) isPremiumAdHidden.getValue() : null);
            }
            // isSyncing() is a plain call, not a registered LiveData, so a change in it reaches
            // the switch visibility only on the next pass that has bit 5 or 6 set.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // Nested
                premiumWatchUseCase_invoke = viewModel.getPremiumWatchUseCase().isSyncing();
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // Nested
                LiveData isAdHidden = (viewModel != null) ? viewModel.isAdHidden() : null;
                updateLiveDataRegistration(2, isAdHidden);
                adHiddenVisible = ViewDataBinding.safeUnbox(isAdHidden != null ? (Boolean) isAdHidden.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // Nested
                LiveData loading = (viewModel != null) ? viewModel.getLoading() : null;
                updateLiveDataRegistration(3, loading);
                loading_true_Else_false = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            }
        }
        // Bit 6 is set only by invalidateAll(): one-time listeners, titles and refresh styling.
        if ((dirtyFlags & 0x40L) != 0) {
            includedHeaderTitle = getRoot().getResources().getString(R.string.instream_ad_setting);
            includedHeader.setText(includedHeaderTitle);
            instreamListener = this.instreamListener;
            ((SettingSwitch.BindingAdapters)null).setListenerBinding(instreamSwitch, instreamListener);
            ((SettingSwitch.BindingAdapters)null).setTitleBinding(instreamSwitch, instreamSwitch.getResources().getString(R.string.ad_hidden_instream));
            subsListener = this.subsListener;
            ((SettingSwitch.BindingAdapters)null).setListenerBinding(subsSwitch, subsListener);
            subsSwitchTitle = subsSwitch.getResources().getString(R.string.ad_hidden_subs);
            ((SettingSwitch.BindingAdapters)null).setTitleBinding(subsSwitch, subsSwitchTitle);
            AppExtensionsKt.setTouchDisabled(secondFrame, true);
            refreshListener = this.refreshListener;
            refreshLayout.setOnRefreshListener(refreshListener);
            AppExtensionsKt.setProgressColor(refreshLayout, true);
        }
        // Each view update re-checks its own mask, so one LiveData change touches only its view.
        // Example: a loading change sets bit 3 (0x08), and of these masks only 0x68 matches it.
        if ((dirtyFlags & 0x61L) != 0) {
            ((SettingSwitch.BindingAdapters)null).setCheckedBinding(instreamSwitch, instreamChecked);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            AppExtensionsKt.setVisibleGone(instreamSwitch, premiumWatchUseCase_invoke);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ((SettingSwitch.BindingAdapters)null).setCheckedBinding(subsSwitch, subsChecked);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            AppExtensionsKt.setVisibleGone(secondFrame, adHiddenVisible);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            refreshLayout.setRefreshing(loading_true_Else_false);
        }
        // Runs the included header's pending bindings in this same pass, after its title was set
        // above.
        executeBindingsOn(includedHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs: bit 6 alone is enough, because every update mask
            // includes it.
            dirtyFlags = 64L;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object variable, int fieldId) {
        boolean result;
        switch (index) {
            case 0: result = onChangeViewModelIsSubsAdHidden(
                    (androidx.lifecycle.LiveData<Boolean>) variable, fieldId);
            break;
            case 1: result = onChangeViewModelIsPremiumAdHidden(
                    (androidx.lifecycle.LiveData<Boolean>) variable, fieldId);
            break;
            case 2: result = onChangeViewModelIsAdHidden(
                    (androidx.lifecycle.LiveData<Boolean>) variable, fieldId);
            break;
            case 3: result = onChangeViewModelLoading(
                    (androidx.lifecycle.LiveData<Boolean>) variable, fieldId);
            break;
            default: result = false;
        }
        return result;
    }

    private boolean onChangeViewModelIsSubsAdHidden(
            androidx.lifecycle.LiveData<Boolean> liveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets the bit; any other id
        // returns false.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= (1L<<0);
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPremiumAdHidden(
            androidx.lifecycle.LiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= (1L<<1);
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsAdHidden(
            androidx.lifecycle.LiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= (1L<<2);
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(
            androidx.lifecycle.LiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= (1L<<3);
                }
                return true;
        }
        return false;
    }


    // Lifecycle

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so the included header's LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Returns true for variable ids this layout declares and false for any other, so callers
        // can tell whether a variable belongs here.
        boolean result = true;
        switch (variableId) {
            case 86: {
                CompoundButton.OnCheckedChangeListener listener = (CompoundButton.OnCheckedChangeListener) object;
                break;
            }
            case 155:
                setViewModel((InstreamAdSettingViewModel) object);
                break;
            default:
                result = false;
        }
        return result;
    }

}
