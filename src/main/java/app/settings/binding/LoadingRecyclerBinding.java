/*
 * Binds a settings screen made of a toolbar, a recycler view and a loading overlay to a
 * SettingViewModel. Setting the view model marks bit 0x2. executeBindings then registers the
 * model's premium-state LiveData as local field 0. Each change of that LiveData comes back through
 * onFieldChange, marks bit 0x1 and leads to another pass that updates the loading view's
 * visibility. Toolbar navigation clicks go through a NavigationClickHandler with id 1 to
 * onItemClicked, which sets the model's close event. Bit 0x4 is the full refresh and also applies
 * the fixed view settings.
 */
package app.settings.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.base.AppExtensionsKt;
import app.ui.profile.listeners.NavigationClickHandler;
import app.setting.coroutines.SettingViewModel;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.LoadingView;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingToolbar;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public class LoadingRecyclerBinding extends SettingsRecyclerBinding implements NavigationClickHandler.NavigationClickListener {
    /**
     * Bits: 0x1 premium-state value changed, 0x2 viewModel replaced, 0x4 full refresh; guarded by
     * synchronized (this).
     */
    public long dirtyFlags;

    public final ConstraintLayout rootLayout;
    public final LoadingView loadingView;
    public final View.OnClickListener navigationClickListener;

    @Override
    public final void onItemClicked(int id, View view) {
        SettingViewModel vm = this.viewModel;
        if ((vm != null)) {
            vm.getCloseEvent().setValue(null);
        }
    }

    public LoadingRecyclerBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private LoadingRecyclerBinding(DataBindingComponent component, View root, Object[] rootViews) {
        // The 1 passed up tells ViewDataBinding that one observable local field is tracked, the
        // premium-state LiveData at index 0.
        super(component, root, 1, (SpacingRecyclerView) rootViews[2], (SettingToolbar) rootViews[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) rootViews[0];
        this.rootLayout.setTag(null);
        this.loadingView = (LoadingView) rootViews[3];
        this.loadingView.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built after the views are assigned; it is attached to the toolbar on the full-refresh
        // pass and forwards clicks to onItemClicked with id 1.
        this.navigationClickListener = new NavigationClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long localDirty;
        SettingViewModel vm;
        LiveData<Boolean> premiumState;
        Boolean isPremium;

        synchronized (this) {
            localDirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        vm = this.viewModel;
        premiumState = null;
        isPremium = null;

        // Mask 7 covers a LiveData change (0x1), a new view model (0x2) and a full refresh (0x4).
        long dirtyRemoveAds = 7 & localDirty;
        if (dirtyRemoveAds != 0) {
            if (vm != null) {
                premiumState = vm.getPremiumState();
            }
            // Re-registers local field 0 against the current model's LiveData, so a replaced view
            // model's LiveData no longer drives this view; null is passed when there is no model.
            updateLiveDataRegistration(0, premiumState);
            if (premiumState != null) {
                // isPremium stays null when there is no model or no LiveData.
                isPremium = premiumState.getValue();
            }
        }

        if ((localDirty & 0x4) != 0) {
            // Fixed settings that depend on no variable, applied only on a full refresh.
            AppExtensionsKt.setTouchDisabled(this.loadingView, true);
            AppExtensionsKt.enableFitTop(this.recyclerView, true);
            this.toolbar.setNavigationOnClickListener(this.navigationClickListener);
        }

        if (dirtyRemoveAds != 0) {
            // The loading view's visibility follows the premium-state value, passed as a possibly
            // null Boolean.
            AppExtensionsKt.setVisibleGone(this.loadingView, isPremium);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only id 155 is accepted; a value that is not a SettingViewModel throws
        // ClassCastException at the cast.
        if (155 == variableId) {
            setViewModel((SettingViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(SettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass fetch and re-register the premium-state LiveData of the
            // new model.
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPremiumState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * A change of the whole LiveData (field id 0) marks bit 0x1 and returns true so a rebind
     * follows; other field ids are ignored.
     */
    private boolean onChangeViewModelPremiumState(LiveData<Boolean> viewModelPremiumState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }
}
