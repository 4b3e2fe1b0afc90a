/*
 * Connects the playlist create/update sheet to a PlaylistCreateViewModel in both directions. Model
 * changes reach the views through three observed LiveData slots (saving, cancelable, title), whose
 * callbacks set dirty bits. executeBindings reads and clears those bits under the instance lock
 * and updates only the views each bit affects. View input flows back through text watchers that
 * write edit text into the model's title LiveData, and through click and checked listeners that
 * call back into the model.
 */
package app.playlist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import support.binding.BindingHelper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.playlist.createupdate.PlaylistCreateViewModel;
import app.ui.profile.listeners.CheckedChangeListener;
import app.ui.listeners.ClickListener;
import app.base.AppExtensionsKt;
import app.ui.inset.InsetFrameLayout;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingSwitch;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.LoadableButtonView;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.StrokeButtonView;
import kotlin.jvm.internal.Intrinsics;

public class PlaylistEditSheetBinding extends PlaylistEditBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedChangeCallback {
  /**
   * Maps views found by id rather than by binding tag to slots 10 to 18 of the mapped array.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Bits: 0x1 isSaving changed, 0x2 isCancelable changed, 0x4 title changed, 0x8 view model
   * replaced, 0x10 full rebind. It stays at -1 (all set) until the constructor's invalidateAll
   * sets 0x10.
   */
  public long dirtyFlags = -1;

  /**
   * The three listeners are created once in the constructor and attached only during the
   * full-rebind pass.
   */
  @NonNull
  public final View.OnClickListener cancelClickListener;

  @NonNull
  public final CompoundButton.OnCheckedChangeListener publicCheckedListener;

  @NonNull
  public final View.OnClickListener saveClickListener;

  /**
   * Inverse binding for the title field: on each text change it writes the current text into the
   * model's title LiveData, which, once observed, sets bit 0x4 and refreshes the counters on the
   * next pass. It does nothing while no model is set.
   */
  @Nullable
  public InverseBindingListener titleWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String title = BindingHelper.getText(titleEdit);
      PlaylistCreateViewModel viewModel = PlaylistEditSheetBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> titleProp = viewModel.getTitle();
        if (titleProp != null) {
          titleProp.setValue(title);
        }
      }
    }
  };

  @Nullable
  public InverseBindingListener descriptionWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String descriptionEditInverseBindingAdapter = BindingHelper.getText(descriptionEdit);
      PlaylistCreateViewModel viewModel = PlaylistEditSheetBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> titleProp = viewModel.getTitle();
        if (titleProp != null) {
          titleProp.setValue(descriptionEditInverseBindingAdapter);
        }
      }
    }
  };

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  static {
    viewIdMap.put(R.id.bottom_sheet, 10);
    viewIdMap.put(R.id.guideline_start, 11);
    viewIdMap.put(R.id.guideline_end, 12);
    viewIdMap.put(com.facebook.R.id.title, 13);
    viewIdMap.put(R.id.title_label, 14);
    viewIdMap.put(R.id.public_label, 15);
    viewIdMap.put(R.id.guideline_start_popup, 16);
    viewIdMap.put(R.id.guideline_end_popup, 17);
    viewIdMap.put(R.id.title_label_popup, 18);
  }

  public PlaylistEditSheetBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Holds 19 slots: 0 to 9 hold tagged views and 10 to 18 the id-mapped ones from viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdMap));
  }

  private PlaylistEditSheetBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each array index pairs a slot with the base constructor's parameter order, for example slot
    // 2 is titleEdit and slot 8 is descriptionEdit. A mismatch would throw ClassCastException or
    // wire the wrong view.
    super(bindingComponent, root, 3, (ConstraintLayout) bindings[10], (StrokeButtonView) bindings[4], (LoadableButtonView) bindings[5], (AppCompatEditText) bindings[2], (AppCompatEditText) bindings[8], (Guideline) bindings[12], (Guideline) bindings[17], (Guideline) bindings[11], (Guideline) bindings[16], (ConstraintLayout) bindings[6], (TextView) bindings[15], (SettingSwitch) bindings[3], (TextView) bindings[13], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[14], (TextView) bindings[18], (FrameLayout) bindings[9]);
    // Clearing the tags after mapping removes the binding markers that mapBindings used to find
    // these views.
    this.cancelButton.setTag(null);
    this.saveButton.setTag(null);
    this.titleEdit.setTag(null);
    this.descriptionEdit.setTag(null);
    this.popup.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.publicSwitch.setTag(null);
    this.titleCounter.setTag(null);
    this.descriptionCounter.setTag(null);
    this.publicContainer.setTag(null);
    // Registers this binding on the root so DataBindingUtil.getBinding(root) can find it.
    root.setTag(R.id.dataBinding, this);
    // Ids 3 and 2 are the sourceId values that onItemClick switches on, and 1 identifies the
    // switch listener.
    saveClickListener = new ClickListener(this, 3);
    publicCheckedListener = new CheckedChangeListener(this, 1);
    cancelClickListener = new ClickListener(this, 2);
    // Runs last so the first rebind sees every field and listener already assigned.
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable PlaylistCreateViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new model re-reads and re-registers all
      // three LiveData sources.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x10 triggers the one-time view setup block in executeBindings. Because it is in every
      // LiveData mask, it also re-reads all three sources.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Local field ids match the updateLiveDataRegistration slots in executeBindings: 0 is
    // isSaving, 1 isCancelable and 2 title.
    switch (localFieldId) {
      case 0: {
        changed = onChangeOnViewModelIsSaving((LiveData<Boolean>) object, fieldId);
        break;
      }
      case 1: {
        changed = onChangeOnViewModelIsCancelable((LiveData<Boolean>) object, fieldId);
        break;
      }
      case 2: {
        changed = onChangeOnViewModelTitle((MutableLiveData<String>) object, fieldId);
        break;
      }
    }
    return changed;
  }

  private boolean onChangeOnViewModelIsSaving(LiveData<Boolean> viewModelIsSaving, int fieldId) {
    // Only fieldId 0 sets the bit. Any other id returns false, so no rebind follows.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeOnViewModelIsCancelable(LiveData<Boolean> viewModelIsCancelable,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeOnViewModelTitle(MutableLiveData<String> viewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (155 == variableId) {
      setViewModel((PlaylistCreateViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Copying and clearing the flags under the lock means a change that arrives while views are
      // being updated sets new bits for the next pass instead of being lost.
      this.dirtyFlags = 0;
    }
    final PlaylistCreateViewModel viewModel = this.viewModel;
    boolean viewModelIsSavingValue = false;
    Boolean viewModelIsSaving = null;
    Boolean viewModelIsCancelable = null;
    String viewModelTitleString = null;
    String titleCounterText = null;
    String descriptionCounterText = null;
    // 0x1f covers all five bits, so the reads below are skipped when nothing is dirty.
    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x19 is isSaving (0x1) | model (0x8) | full (0x10). For example, flags 0x4 from a title
      // edit skip this branch.
      if ((dirtyFlags & 0x19L) != 0) {
        LiveData<Boolean> isSavingData = (viewModel != null) ? viewModel.isSaving() : null;
        // Subscribes slot 0 to this LiveData, replacing any earlier source, so its updates come
        // back through onFieldChange with local field id 0. A null source leaves the slot
        // unobserved.
        updateLiveDataRegistration(0, isSavingData);
        viewModelIsSaving = (isSavingData != null) ? isSavingData.getValue() : null;
        // safeUnbox turns a missing or null value into false.
        viewModelIsSavingValue = ViewDataBinding.safeUnbox(viewModelIsSaving);
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        LiveData<Boolean> isCancelableData = (viewModel != null) ? viewModel.isCancelable() : null;
        updateLiveDataRegistration(1, isCancelableData);
        viewModelIsCancelable = (isCancelableData != null) ? isCancelableData.getValue() : null;
      }
      // 0x1c is title (0x4) | model (0x8) | full (0x10).
      if ((dirtyFlags & 0x1cL) != 0) {
        MutableLiveData<String> titleData = (viewModel != null) ? viewModel.getTitle() : null;
        updateLiveDataRegistration(2, titleData);
        viewModelTitleString = (titleData != null) ? titleData.getValue() : null;
        int titleLength = (viewModelTitleString != null) ? viewModelTitleString.length() : 0;
        // count_text_length is formatted with the title length and 100. A null title counts as 0,
        // so an empty field formats with (0, 100).
        titleCounterText = this.titleCounter.getResources().getString(R.string.count_text_length, titleLength, 100);
        descriptionCounterText = this.descriptionCounter.getResources().getString(R.string.count_text_length, titleLength, 100);
      }
    }
    // Runs only on a full rebind (0x10). It attaches listeners and text watchers and sets fixed
    // texts and colors that never depend on the model.
    if ((dirtyFlags & 0x10L) != 0) {
      AppExtensionsKt.setOnSafeClickListener(this.cancelButton, cancelClickListener);
      StrokeButtonView.applyStrokeColor(this.cancelButton, getColorFromResource(this.cancelButton, R.color.frame));
      InsetFrameLayout.ViewBindings.bindText(this.cancelButton, this.cancelButton.getResources().getString(R.string.cancel));
      this.cancelButton.setTextColor(getColorFromResource(this.cancelButton, R.color.base_txt));
      AppExtensionsKt.setOnSafeClickListener(this.saveButton, saveClickListener);
      this.saveButton.setTextColor(getColorFromResource(this.saveButton, R.color.button_txt));
      BindingHelper.bindTextWatcher(this.titleEdit, null, null, null, titleWatcher);
      BindingHelper.bindTextWatcher(this.descriptionEdit, null, null, null, descriptionWatcher);
      // Touch on popup is disabled once here, while publicContainer's touch state follows isSaving
      // below.
      AppExtensionsKt.setTouchDisabled(this.popup, true);
      SettingSwitch.BindingAdapters.setListenerBinding(this.publicSwitch, publicCheckedListener);
      SettingSwitch.BindingAdapters.setTitleBinding(this.publicSwitch, this.publicSwitch.getResources().getString(R.string.do_public));
    }
    // Uses the saving value read above, so the save button's loading state and publicContainer's
    // touch blocking both follow isSaving.
    if ((dirtyFlags & 0x19L) != 0) {
      LoadableButtonView saveButton = this.saveButton;
      Intrinsics.checkNotNullParameter(saveButton, "view");
      saveButton.setIsLoading(AppExtensionsKt.booleanOrFalse(viewModelIsSaving));
      AppExtensionsKt.setTouchDisabled(this.publicContainer, viewModelIsSavingValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      BindingHelper.setText(this.titleEdit, viewModelTitleString);
      BindingHelper.setText(this.descriptionEdit, viewModelTitleString);
      BindingHelper.setText(this.titleCounter, titleCounterText);
      BindingHelper.setText(this.descriptionCounter, descriptionCounterText);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      SettingSwitch.BindingAdapters.setCheckedBinding(this.publicSwitch, viewModelIsCancelable);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // Case 3 is the save listener and case 2 the cancel listener. A click with no model set does
    // nothing.
    switch(sourceId) {
      case 3: {
        final PlaylistCreateViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.submit();
        }
        break;
      }
      case 2: {
        final PlaylistCreateViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.cancel();
        }
        break;
      }
    }
  }
  @Override
  public final void onItemChecked(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
    final PlaylistCreateViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.setSaving(callbackArg_1);
    }
  }
}
