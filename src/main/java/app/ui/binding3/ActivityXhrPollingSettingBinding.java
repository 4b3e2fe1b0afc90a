/*
 * Data binding for a settings screen with one switch, whose checked state follows the view model's
 * visible LiveData. The switch's listener and title are set only on a full rebind. Dirty bits in
 * mDirtyFlags record what changed: 1 for a new LiveData value, 2 for a new view model and 4 for
 * invalidateAll. executeBindings takes and clears them under the lock, then refreshes only the
 * matching views.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.movie.setting.vm.XhrPollingSettingViewModel;
import app.ui.listeners2.CheckedChangeListener;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingSwitch;

public class ActivityXhrPollingSettingBinding extends ToolbarDataBinding implements CheckedChangeListener.Host {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the toolbar gets an index here, so mapBindings puts it in slot 2 for the base
    // constructor, while slots 0 and 1 hold the root layout and the switch.
    sViewsWithIds.put(R.id.toolbar, 2);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SettingSwitch settingSwitch;

  @NonNull
  public final CompoundButton.OnCheckedChangeListener checkedListener;

  public ActivityXhrPollingSettingBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityXhrPollingSettingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 is the single observed LiveData, which executeBindings registers
    // as field 0.
    super(bindingComponent, root, 1
        , (Toolbar) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.settingSwitch = (SettingSwitch) bindings[1];
    this.settingSwitch.setTag(null);
    setRootTag(root);
    // listeners
    checkedListener = new CheckedChangeListener(this, 1);
    // Runs after checkedListener exists, because the first binding, with flag 4, hands that
    // listener to the switch.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending flags with 4 rather than adding to them. Since 4 also falls inside
        // mask 7, a full rebind still re-reads the view model and its LiveData.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 155 is the id this binding uses for its view model, and any other id is reported back as
      // not set.
      if (155 == variableId) {
        setViewModel((XhrPollingSettingViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable XhrPollingSettingViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Flag 2 triggers a re-read of visible and the checked state, but not of the listener or
      // title, which need flag 4.
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelVisible((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVisible(LiveData<Boolean> ViewModelVisible, int fieldId) {
    // Only field id 0 marks the visible value dirty; any other change is ignored and returns
    // false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared together under the lock, so a change arriving during binding
      // is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<Boolean> viewModelVisible = null;
    Boolean viewModelVisibleGetValue = null;
    XhrPollingSettingViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 7L) != 0) {
      if (viewModel != null) {
        // read viewModel.visible
        viewModelVisible = viewModel.getVisible();
      }
      // Runs even when the view model is null, passing null so that any earlier LiveData stops
      // being observed in slot 0. With a LiveData, later changes come back through onFieldChange.
      updateLiveDataRegistration(0, viewModelVisible);

      if (viewModelVisible != null) {
        // read viewModel.visible.getValue()
        viewModelVisibleGetValue = viewModelVisible.getValue();
      }
    }
    if ((dirtyFlags & 7L) != 0) {
      // A null view model or a null LiveData value passes null to the checked adapter. Example:
      // setViewModel leaves flags at 2, and 2 & 7 is nonzero, so this runs while the flag-4 block
      // below is skipped.
      SettingSwitch.BindingAdapters.setCheckedBinding(this.settingSwitch, viewModelVisibleGetValue);
    }
    if ((dirtyFlags & 4L) != 0) {
      SettingSwitch.BindingAdapters.setListenerBinding(this.settingSwitch, checkedListener);
      SettingSwitch.BindingAdapters.setTitleBinding(this.settingSwitch,
          this.settingSwitch.getResources().getString(R.string.xhr_polling_chat_item));
    }
  }

  /* flag mapping
      flag 0 (0x1L): viewModel.visible
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): listener and title
    flag mapping end*/
}
