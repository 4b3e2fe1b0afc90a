/*
 * Binds a settings screen to a MelvaRoSettingViewModel. Three LiveData values (canSave,
 * loadingState and saveEnabled) are observed in local slots 0 to 2, and a change in one sets that
 * value's dirty bit through onFieldChange. executeBindings turns those bits into view updates.
 * Fixed setup runs only when the all bit 0x10 is set: touch blocking on the overlay frame,
 * recycler padding, the refresh listener, and the toolbar text and handlers. Three callback
 * objects send swipe-refresh, text-button and navigation events back into onItemRefresh or
 * onItemClicked with source ids 3, 1 and 2, and these forward to the view model. All flag reads
 * and writes happen under the object lock.
 */
package app.settings.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.AppExtensionsKt;
import app.chat.model.MelvaRoSetting;
import app.melvaro.setting.ui.MelvaRoSettingViewModel;
import app.melvaro.setting.ui.HandleSaveCoroutine;
import app.support.util.LiveEvent;
import app.ui.profile.listeners.NavigationClickHandler;
import app.ui.profile.listeners.RefreshListener;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingToolbar;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public class ActivityMelvaRoSettingBinding extends BaseSettingListBinding implements RefreshListener.RefreshCallback, NavigationClickHandler.NavigationClickListener {
  /* dirty flag mapping
      0x1L: viewModel.canSave
      0x2L: viewModel.loadingState
      0x4L: viewModel.saveEnabled
      0x8L: viewModel
      0x10L: all
  */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public final ConstraintLayout mboundView0;

  /**
   * Overlay frame; setup makes it block touches, and loadingState decides whether it is shown or
   * gone.
   */
  public final FrameLayout mboundView4;

  /**
   * Swipe-refresh callback with source id 3; it reaches onItemRefresh.
   */
  public final SwipeRefreshLayout.OnRefreshListener mCallback4;

  /**
   * Toolbar text-button callback with source id 1; it starts a save in onItemClicked.
   */
  public final View.OnClickListener mCallback5;

  /**
   * Navigation callback with source id 2; it calls close in onItemClicked.
   */
  public final View.OnClickListener mCallback6;

  public ActivityMelvaRoSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Five slots and no id map, so all of views 0 to 4 are located by their tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private ActivityMelvaRoSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields: slots 0 to 2 observe canSave, loadingState and saveEnabled, matching
    // onFieldChange().
    super(bindingComponent, root, 3, (SpacingRecyclerView) bindings[3],
        (SwipeRefreshLayout) bindings[2], (SettingToolbar) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (FrameLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.recyclerView.setTag(null);
    this.swipeRefresh.setTag(null);
    this.toolbar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The callbacks must be created before the first executeBindings, which the constructor
    // schedules below, reads them when the 0x10 setup block runs.
    mCallback4 = new RefreshListener(this, 3);
    mCallback5 = new NavigationClickHandler(this, 1);
    mCallback6 = new NavigationClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void setViewModel(MelvaRoSettingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Every LiveData mask in executeBindings() includes 0x8, so a new view model rereads all three values.
        mDirtyFlags |= 0x8L;
    }
    // 155 is the view-model property id, the same id setVariable checks.
    notifyPropertyChanged(155);
    requestRebind();
  }

  @Override
  public final void onItemRefresh(int sourceId) {
      MelvaRoSettingViewModel viewModel = mViewModel;
      // A refresh can arrive before setViewModel is called, so a null view model makes this a
      // no-op.
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModel.refresh();
      }
  }

  @Override
  public final void onItemClicked(int sourceId, View callbackArg_0) {
      // Source 1 is the toolbar text button and source 2 is navigation; any other id does nothing.
      if (sourceId != 1) {
        if (sourceId == 2) {
          MelvaRoSettingViewModel viewModel = mViewModel;
          boolean viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
            viewModel.close();
          }
        }
      } else {
        MelvaRoSettingViewModel viewModel1 = mViewModel;
        boolean viewModelJavaLangObjectNull1 = (viewModel1) != (null);
        if (viewModelJavaLangObjectNull1) {
          MelvaRoSetting viewModelCurrentSettings = viewModel1.getCurrentSettings();
          // The save runs only when current settings exist. It is launched in the view model's
          // scope, with loadingState passed to launchWithLoading.
          if (viewModelCurrentSettings != null) {
            AppExtensionsKt.launchWithLoading(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel1), viewModel1.loadingState,
                new HandleSaveCoroutine(viewModel1, viewModelCurrentSettings, null));
          }
        }
      }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MelvaRoSettingViewModel viewModel = mViewModel;
    boolean viewModelSaveEnabledValue = false;
    Boolean viewModelCanSaveValue = null;
    boolean viewModelLoadingStateValue = false;

    // 0x1f is the union of all five bits; if none is set, no LiveData is read.
    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x19 is canSave 0x1, viewModel 0x8 and all 0x10. After setViewModel sets 0x8, 0x8 & 0x19
      // is nonzero, so canSave is read again from the new view model.
      if ((dirtyFlags & 0x19L) != 0) {
        LiveData<Boolean> viewModelCanSave = null;
        if (viewModel != null) {
          // read viewModel.canSave
          viewModelCanSave = viewModel.getCanSave();
        }
        // Slot 0 now observes this LiveData, or nothing when the view model is null, so changes
        // from a replaced view model's LiveData stop arriving.
        updateLiveDataRegistration(0, viewModelCanSave);

        if (viewModelCanSave != null) {
          // read viewModel.canSave.value
          viewModelCanSaveValue = viewModelCanSave.getValue();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        LiveData viewModelLoadingState = null;
        if (viewModel != null) {
          // read viewModel.loadingState
          viewModelLoadingState = viewModel.loadingState;
        }
        updateLiveDataRegistration(1, viewModelLoadingState);

        // safeUnbox turns a null LiveData or a null value into false, so the overlay stays gone
        // until loadingState is true.
        viewModelLoadingStateValue = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? (Boolean) viewModelLoadingState.getValue() : null);
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        LiveData viewModelSaveEnabled = null;
        if (viewModel != null) {
          // read viewModel.saveEnabled
          viewModelSaveEnabled = viewModel.getSaveEnabled();
        }
        updateLiveDataRegistration(2, viewModelSaveEnabled);

        // The same null-to-false rule applies; the result is later passed to
        // swipeRefresh.setRefreshing.
        viewModelSaveEnabledValue = ViewDataBinding.safeUnbox(viewModelSaveEnabled != null ? (Boolean) viewModelSaveEnabled.getValue() : null);
      }
    }
    // Only invalidateAll sets 0x10, so this setup runs on the first pass and after each full
    // invalidation, not on every value change.
    if ((dirtyFlags & 0x10L) != 0) {
      AppExtensionsKt.setTouchDisabled(this.mboundView4, true);
      AppExtensionsKt.enableFitTop(this.recyclerView, true);
      this.swipeRefresh.setOnRefreshListener(mCallback4);
      AppExtensionsKt.setProgressColor(this.swipeRefresh, true);
      String menuText = this.toolbar.getResources().getString(R.string.put);
      // A null resource string becomes an empty label.
      this.toolbar.textButton().setText(menuText == null ? "" : menuText);
      this.toolbar.textButton().setOnClickListener(mCallback5);
      this.toolbar.setNavigationOnClickListener(mCallback6);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      AppExtensionsKt.setVisibleGone(this.mboundView4, viewModelLoadingStateValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.swipeRefresh.setRefreshing(viewModelSaveEnabledValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // canSave stays a Boolean that may be null; isTrue reduces it to the boolean that setEnabled
      // needs.
      this.toolbar.textButton().setEnabled(AppExtensionsKt.isTrue(viewModelCanSaveValue));
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, replacing any pending bits with 0x10, which every mask in
        // executeBindings includes.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots match the updateLiveDataRegistration() calls in executeBindings(): 0 canSave, 1 loadingState, 2 saveEnabled.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCanSave((LiveData<Boolean>) object, fieldId);
      case 1 :
        // Slot 1 is cast to LiveEvent, unlike slots 0 and 2, which are plain LiveData.
        return onChangeViewModelLoadingState((LiveEvent<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelSaveEnabled((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCanSave(LiveData<Boolean> ViewModelCanSave, int fieldId) {
    // A LiveData change arrives with fieldId 0; any other id is ignored and returns false, so no
    // rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoadingState(LiveEvent<Boolean> ViewModelLoadingState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSaveEnabled(LiveData<Boolean> ViewModelSaveEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 155 is the view model id, the same one setViewModel passes to notifyPropertyChanged().
      if (155 == variableId) {
        // A value that is not a MelvaRoSettingViewModel makes this cast throw ClassCastException.
        setViewModel((MelvaRoSettingViewModel) variable);
      }
      else {
        // Returning false tells the caller that this layout does not declare the variable.
        variableSet = false;
      }
    return variableSet;
  }
}
