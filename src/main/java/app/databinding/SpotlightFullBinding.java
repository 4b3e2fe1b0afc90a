/*
 * Drives a full spotlight layout from a view model's four LiveData values. It works like the
 * smaller spotlight binding and also has a container whose visibility follows the several-items
 * flag. Observed slots 0 to 3 set bits 0x1 to 0x8 when their LiveData changes; setViewModel sets
 * 0x10 and invalidateAll sets 0x20. executeBindings clears the flags under the lock, reads back
 * only the values whose mask bits are present, and then updates the indicator, the container,
 * pager swiping and pager visibility.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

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

public class SpotlightFullBinding extends SpotlightBinding  {

    /**
     * Bits 0x1 hasMultipleItems, 0x2 items, 0x4 currentPosition, 0x8 hasItems, 0x10 view model,
     * 0x20 full invalidation. It is -1 until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    /**
     * Shown only while hasMultipleItems holds. It is filled from slot 2 of the bindings array.
     */
    public final FrameLayout multipleItemsContainer;

    public SpotlightFullBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 touch handler, 1 pager, 2 the extra container, 3 indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private SpotlightFullBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed field slots, one per LiveData. The indicator comes from slot 3 here, not
        // slot 2.
        super(bindingComponent, root, 4, (Indicator) bindings[3], (TouchHandler) bindings[0], (ViewPager2) bindings[1]);
        this.indicator.setTag(null);
        multipleItemsContainer = (FrameLayout) bindings[2];
        multipleItemsContainer.setTag(null);
        this.touchHandler.setTag(null);
        this.pager.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is part of every read mask (0x31, 0x32, 0x34, 0x38), so the first bind
                // reads all four values.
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
        // Only id 155 is accepted; anything else returns false.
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
            // 0x10 is in every read mask, so swapping the view model re-registers all four
            // observers.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number passed to updateLiveDataRegistration for that
        // LiveData.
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
        // Only a change to the whole LiveData (fieldId 0) sets the bit.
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
        // The flags are copied and cleared inside the lock, so updates made while binding are kept
        // for the next pass.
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

        // 0x3f covers all six bits; the four inner masks each pair one value bit with 0x10 and
        // 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {

            // For example, flags 0x2 (only items changed) match 0x32 but not 0x31, 0x34 or 0x38,
            // so only the list and its size are reread.
            if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasMultipleItems
                            viewModelHasMultipleItems = viewModel.getHasMultipleItems();
                        }
                        // A null argument, when there is no view model, detaches slot 0 from its
                        // old LiveData.
                        updateLiveDataRegistration(0, viewModelHasMultipleItems);

                        if (viewModelHasMultipleItems != null) {
                            // read viewModel.hasMultipleItems.getValue()
                            viewModelHasMultipleItemsGet = viewModelHasMultipleItems.getValue();
                        }
                        // read safeUnbox(viewModel.hasMultipleItems.getValue())
                        safeUnboxViewModelHasMultipleItemsGet = ViewDataBinding.safeUnbox(viewModelHasMultipleItemsGet);
                        // Two unboxed copies of one value, and null becomes false. The boxed
                        // original is kept too, for the container below.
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

                        // The size defaults to 0 when the view model or its list is missing.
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
                        updateLiveDataRegistration(2, viewModelCurrentPosition);

                        // The boxed position, possibly null, is passed to setPosition without
                        // unboxing.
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

                    AppExtensionsKt.setVisibleGone(this.indicator, viewModelHasMultipleItemsGetBooleanBoolean);
                    // Unlike the indicator, the container gets the boxed value, so a null flag
                    // reaches setVisibleGone as null instead of false.
                    AppExtensionsKt.setVisibleGone(this.multipleItemsContainer, viewModelHasMultipleItemsGet);
                    CaptureBindingsKt.setUserInputEnabledForBindingAdapter(this.pager, safeUnboxViewModelHasMultipleItemsGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                    // A missing hasItems value has become false, so the pager gets false.
                    AppExtensionsKt.setVisibleGone(this.pager, viewModelHasItemsGet);
        }
    }
}
