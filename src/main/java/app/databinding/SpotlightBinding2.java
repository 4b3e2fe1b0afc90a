/*
 * Drives a spotlight carousel made of an indicator, a touch handler and a pager from four LiveData
 * values of a view model: several items, the item list, the current position, and any items. Each
 * value is observed in slot 0 to 3, and a change there sets bit 0x1, 0x2, 0x4 or 0x8. A new view
 * model sets 0x10 and invalidateAll sets 0x20. executeBindings takes and clears the flags, rereads
 * only the values whose masks match, and then updates indicator position and visibility, pager
 * swiping and pager visibility.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.base.AppExtensionsKt;
import app.spotlight.Spotlight;
import app.ui.binding.CaptureBindingsKt;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.spotlight.Indicator;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.spotlight.SpotlightViewModel;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.spotlight.TouchHandler;

public class SpotlightBinding2 extends SpotlightBinding  {

    /**
     * Bit layout: 0x1 hasMultipleItems, 0x2 items, 0x4 currentPosition, 0x8 hasItems, 0x10 view
     * model, 0x20 full invalidation. It starts at -1 until the constructor resets it.
     */
    public long dirtyFlags = -1;

    public SpotlightBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, holding the touch handler, pager and indicator at the indexes the private
        // constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SpotlightBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed field slots, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 4, (Indicator) bindings[2], (TouchHandler) bindings[0], (ViewPager2) bindings[1]);
        this.indicator.setTag(null);
        this.touchHandler.setTag(null);
        this.pager.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 lies in all four read masks (0x31, 0x32, 0x34, 0x38), so a full
                // invalidation rereads every value.
                dirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setViewModel((SpotlightViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SpotlightViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 also lies in all four masks, so a new view model moves every LiveData observer
            // to the new model's values.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateLiveDataRegistration call. Unknown
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasMultipleItems((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((LiveData<List<Spotlight>>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentPosition((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelHasItems((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasMultipleItems(LiveData<Boolean> ViewModelHasMultipleItems, int fieldId) {
        // field id 0 stands for the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasItems(LiveData<Boolean> ViewModelHasItems, int fieldId) {
        // Only fieldId 0, the whole LiveData, sets the bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(LiveData<List<Spotlight>> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPosition(LiveData<Integer> ViewModelCurrentPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a change during this pass sets new
        // bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<List<Spotlight>> viewModelItems = null;
        List<Spotlight> viewModelItemsGet = null;
        boolean viewModelHasItemsGet = false;
        int viewModelItemsviewModelItemsGetSizeInt0 = 0;
        Boolean viewModelHasMultipleItemsGet = null;
        boolean safeUnboxViewModelHasMultipleItemsGet = false;
        LiveData<Boolean> viewModelHasItems = null;
        LiveData viewModelCurrentPosition = null;
        SpotlightViewModel viewModel = this.mViewModel;
        boolean viewModelHasMultipleItemsGetBooleanBoolean = false;
        Integer viewModelCurrentPositionGet = null;
        LiveData<Boolean> viewModelHasMultipleItems = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is hasMultipleItems (0x1), view model (0x10) and invalidate (0x20). For
            // example, if only the position changed, the flags are 0x4; 0x4 & 0x31 is 0, so this
            // block is skipped and only the 0x34 block runs.
            if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasMultipleItems
                            viewModelHasMultipleItems = viewModel.getHasMultipleItems();
                        }
                        // With no view model this registers null and drops the observer from the
                        // previous LiveData in slot 0.
                        updateLiveDataRegistration(0, viewModelHasMultipleItems);

                        if (viewModelHasMultipleItems != null) {
                            // read viewModel.hasMultipleItems.getValue()
                            viewModelHasMultipleItemsGet = viewModelHasMultipleItems.getValue();
                        }
                        // read safeUnbox(viewModel.hasMultipleItems.getValue())
                        safeUnboxViewModelHasMultipleItemsGet = ViewDataBinding.safeUnbox(viewModelHasMultipleItemsGet);
                        // Both locals get the same unboxed value. A null or missing value becomes
                        // false.
                        viewModelHasMultipleItemsGetBooleanBoolean = ViewDataBinding.safeUnbox(viewModelHasMultipleItemsGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                        updateLiveDataRegistration(1, viewModelItems);

                        if (viewModelItems != null) {
                            // read viewModel.items.getValue()
                            viewModelItemsGet = viewModelItems.getValue();
                        }

                        // With no view model or a null list, the size stays 0.
                        if (viewModelItemsGet != null) {
                            // read viewModel.items.getValue().size()
                            viewModelItemsviewModelItemsGetSizeInt0 = viewModelItemsGet.size();
                        }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentPosition
                            viewModelCurrentPosition = viewModel.currentPosition;
                        }
                        // currentPosition is read as a field, not through a getter, and then
                        // observed in slot 2.
                        updateLiveDataRegistration(2, viewModelCurrentPosition);

                        // The position stays a boxed Integer without safeUnbox, so a missing value
                        // reaches setPosition as null.
                        if (viewModelCurrentPosition != null) {
                            // read viewModel.currentPosition.getValue()
                            viewModelCurrentPositionGet = (Integer) viewModelCurrentPosition.getValue();
                        }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasItems
                            viewModelHasItems = viewModel.getHasItems();
                        }
                        updateLiveDataRegistration(3, viewModelHasItems);

                        // read safeUnbox(viewModel.hasItems.getValue())
                        viewModelHasItemsGet = ViewDataBinding.safeUnbox(viewModelHasItems != null ? viewModelHasItems.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                ((Indicator.LengthUpdater) null).applyLength(this.indicator, viewModelItemsviewModelItemsGetSizeInt0);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                    this.indicator.setPosition(viewModelCurrentPositionGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                    // One flag controls both of these: when hasMultipleItems is false or missing,
                    // the indicator is gone and swiping on the pager is disabled.
                    AppExtensionsKt.setVisibleGone(this.indicator, viewModelHasMultipleItemsGetBooleanBoolean);
                    CaptureBindingsKt.setUserInputEnabledForBindingAdapter(this.pager, safeUnboxViewModelHasMultipleItemsGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                    // 0x38 is hasItems (0x8), view model and invalidate.
                    AppExtensionsKt.setVisibleGone(this.pager, viewModelHasItemsGet);
        }
    }
}
