/*
 * Binds a spotlight carousel (a pager, a page indicator and a touch-handling root) to a
 * SpotlightViewModel through four LiveData: hasMultipleItems, items, currentPosition and hasItems.
 * Each LiveData owns one observer slot and one dirty bit, so a change to one of them rereads and
 * rebinds only the views it drives. A new view model or the initial pass rereads all four.
 * setViewModel, onFieldChange and invalidateAll only set bits, and executeBindings clears them and
 * does the work.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.CaptureBindingsKt;
import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.spotlight.Indicator;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.spotlight.SpotlightViewModel;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.spotlight.TouchHandler;

public class SpotlightBinding3 extends SpotlightBinding {
  // bits 0-3: live data changes, bit 4: viewModel set, bit 5: initial binding
  public long dirtyFlags = -1L;

  public SpotlightBinding3(androidx.databinding.DataBindingComponent root, View view) {
    // No include or id tables are passed, so the three slots are filled from the layout's binding
    // tags.
    this(root, view, ViewDataBinding.mapBindings(root, view, 3, null, null));
  }

  /**
   * Slot 0 is the touch-handler root, 1 the pager and 2 the indicator; the local field count of 4
   * gives one observer slot to each LiveData.
   */
  private SpotlightBinding3(androidx.databinding.DataBindingComponent root, View view, Object[] bindings) {
    super(root, view, 4, (Indicator) bindings[2], (TouchHandler) bindings[0], (ViewPager2) bindings[1]);
    this.indicator.setTag(null);
    this.touchHandler.setTag(null);
    this.pager.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x20 is set; every mask in executeBindings includes it, so the first pass reads
        // all four LiveData and sets every view.
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 155 is this layout's view model variable; any other id returns false.
    if (155 == variableId) {
        setViewModel((SpotlightViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(SpotlightViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        // Bit 0x10 is also in every mask, so a new view model re-registers all four LiveData and
        // drops the observers on the old instance's LiveData.
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field slots 0 to 3 match the updateLiveDataRegistration calls in executeBindings; a
    // whole change in each maps to bit 0x1, 0x2, 0x4 or 0x8 in that order.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelHasMultipleItems((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<app.spotlight.Spotlight>>) object, fieldId);
        case 2 :
            return onChangeViewModelCurrentPosition((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        case 3 :
            return onChangeViewModelHasItems((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelHasMultipleItems(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasMultipleItems, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<app.spotlight.Spotlight>> ViewModelItems, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrentPosition(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCurrentPosition, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeViewModelHasItems(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasItems, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a LiveData change that arrives mid-pass sets new bits
    // for the next pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        SpotlightViewModel viewModel = this.mViewModel;
        int viewModelItemsGetValueSize = 0;
        java.lang.Boolean viewModelHasItemsGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasItemsGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasMultipleItems = null;
        java.lang.Integer viewModelCurrentPositionGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCurrentPosition = null;
        boolean androidxDatabindingViewDataBindingSafeBooleanBoxingViewModelHasMultipleItemsGetValue = false;
        java.lang.Boolean viewModelHasMultipleItemsGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasItems = null;
        java.util.List<app.spotlight.Spotlight> viewModelItemsGetValue1 = null;
        androidx.lifecycle.LiveData<java.util.List<app.spotlight.Spotlight>> viewModelItems1 = null;
        // 0x3f is the union of all six bits; each inner block below adds only its own LiveData bit
        // to the view-model and initial bits, 0x30.
        if ((dirtyFlags & 0x3fL) != 0) {
                // Mask 0x31 means hasMultipleItems changed, the view model was replaced or this is
                // the initial pass; a missing view model or value unboxes to false.
                if ((dirtyFlags & 0x31L) != 0) {
                        // read viewModel.hasMultipleItems
                        viewModelHasMultipleItems = null;
                        // read viewModel.hasMultipleItems.getValue()
                        viewModelHasMultipleItemsGetValue1 = null;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasMultipleItems.getValue())
                        androidxDatabindingViewDataBindingSafeBooleanBoxingViewModelHasMultipleItemsGetValue = false;
                    if (viewModel != null) {
                        // read viewModel.hasMultipleItems
                        viewModelHasMultipleItems = viewModel.getHasMultipleItems();
                    }
                    updateLiveDataRegistration(0, viewModelHasMultipleItems);


                    if (viewModelHasMultipleItems != null) {
                        // read viewModel.hasMultipleItems.getValue()
                        viewModelHasMultipleItemsGetValue1 = viewModelHasMultipleItems.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasMultipleItems.getValue())
                    androidxDatabindingViewDataBindingSafeBooleanBoxingViewModelHasMultipleItemsGetValue = ViewDataBinding.safeUnbox(viewModelHasMultipleItemsGetValue1);
                    }
                    // Mask 0x32 gives the item count, which is 0 when the view model, the LiveData
                    // or its list is missing; a list of 4 spotlights gives 4.
                    if ((dirtyFlags & 0x32L) != 0) {
                        // read viewModel.items
                        viewModelItems1 = null;
                        // read viewModel.items.getValue()
                        viewModelItemsGetValue1 = null;
                        // read viewModel.items.getValue().size()
                        viewModelItemsGetValueSize = 0;
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems1 = viewModel.getItems();
                    }
                    updateLiveDataRegistration(1, viewModelItems1);


                    if (viewModelItems1 != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsGetValue1 = viewModelItems1.getValue();
                    }
                        if (viewModelItemsGetValue1 != null) {
                            // read viewModel.items.getValue().size()
                            viewModelItemsGetValueSize = viewModelItemsGetValue1.size();
                        }
                    }
                    // Mask 0x34 gives the current position, which stays a boxed Integer and is
                    // null when there is no view model or no value.
                    if ((dirtyFlags & 0x34L) != 0) {
                        // read viewModel.currentPosition
                        viewModelCurrentPosition = null;
                        // read viewModel.currentPosition.getValue()
                        viewModelCurrentPositionGetValue1 = null;
                    if (viewModel != null) {
                        // read viewModel.currentPosition
                        viewModelCurrentPosition = viewModel.currentPosition;
                    }
                    updateLiveDataRegistration(2, viewModelCurrentPosition);


                    if (viewModelCurrentPosition != null) {
                        // read viewModel.currentPosition.getValue()
                        viewModelCurrentPositionGetValue1 = viewModelCurrentPosition.getValue();
                    }
                    }
                    // Mask 0x38 gives hasItems, which unboxes to false when missing.
                    if ((dirtyFlags & 0x38L) != 0) {
                        // read viewModel.hasItems
                        viewModelHasItems = null;
                        // read viewModel.hasItems.getValue()
                        viewModelHasItemsGetValue = null;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasItems.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasItemsGetValue = false;
                    if (viewModel != null) {
                        // read viewModel.hasItems
                        viewModelHasItems = viewModel.getHasItems();
                    }
                    updateLiveDataRegistration(3, viewModelHasItems);


                    if (viewModelHasItems != null) {
                        // read viewModel.hasItems.getValue()
                        viewModelHasItemsGetValue = viewModelHasItems.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasItems.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasItemsGetValue = ViewDataBinding.safeUnbox(viewModelHasItemsGetValue);
                    }
            }
        // Only an item-list change, a new view model or the initial pass resizes the indicator to
        // the item count.
        if ((dirtyFlags & 0x32L) != 0) {
            ((Indicator.LengthUpdater) null).applyLength(this.indicator, viewModelItemsGetValueSize);
        }
        // When only currentPosition changes, the dirty bits 0x4 match 0x34 here but not 0x32, so
        // the position moves while the length is left as it is.
        if ((dirtyFlags & 0x34L) != 0) {
            // Receives the Integer read above as it is, null included.
            this.indicator.setPosition(viewModelCurrentPositionGetValue1);
        }
        // One flag drives two views: when hasMultipleItems is false or missing, the indicator is
        // gone and pager user input is disabled; when it is true, both are on.
        if ((dirtyFlags & 0x31L) != 0) {
            AppExtensionsKt.setVisibleGone(this.indicator, androidxDatabindingViewDataBindingSafeBooleanBoxingViewModelHasMultipleItemsGetValue);
            CaptureBindingsKt.setUserInputEnabledForBindingAdapter(this.pager, androidxDatabindingViewDataBindingSafeBooleanBoxingViewModelHasMultipleItemsGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The pager is gone when hasItems is false or missing and visible when it is true.
            AppExtensionsKt.setVisibleGone(this.pager, androidxDatabindingViewDataBindingSafeUnboxViewModelHasItemsGetValue);
        }
    }
}
