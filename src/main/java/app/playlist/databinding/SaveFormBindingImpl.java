/*
 * Concrete binding for the playlist save form that drives the save button, a container and an icon
 * from two Boolean LiveData on a PlaylistManageViewModel. A view-model change, a LiveData change
 * and a full invalidation each set their own bit in dirtyFlags. executeBindings takes and clears
 * the bits under the lock and uses masks to redo only the views those bits feed. isPremiumOnly is
 * observed in two separate slots, so the icon and the container each follow their own change bit.
 * A save click reaches onItemClick through ClickHandler and calls save on the view model.
 */
package app.playlist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.base.AppExtensionsKt;
import app.ui.inset.InsetFrameLayout;
import app.feature.playlist.manage.PlaylistManageViewModel;
import app.ui.listeners2.ClickHandler;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.LoadableButtonView;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TextButtonView;

public class SaveFormBindingImpl extends SaveFormBinding implements ClickHandler.ActionHandler {

    /**
     * Maps views that carry only an id, not a binding tag, to slots 5 to 10 of the bindings array;
     * the tagged views fill slots 0 to 4, giving the 11 slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottom_sheet, 5);
        sViewsWithIds.put(com.google.firebase.perf.R.id.content, 6);
        sViewsWithIds.put(com.facebook.R.id.title, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.button_new, 9);
        sViewsWithIds.put(R.id.customText, 10);
    }

    // view
    public final CoordinatorLayout bottomSheet;
    public final LoadableButtonView saveButton;

    public final View.OnClickListener clickListener;

    /**
     * Bits: 1 means isEmpty changed, 2 means isPremiumOnly changed in slot 1, 4 means the same
     * LiveData changed in slot 2, 8 means a new view model and 16 means the one-time setup.
     * invalidateAll in the constructor replaces the initial all-ones value with 16.
     */
    public long dirtyFlags = -1;

    public SaveFormBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 11, null, sViewsWithIds));
    }

    // Views are mapped once and shared by the super call and the fields below
    private SaveFormBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // The 3 matches the three observed slots registered in executeBindings; saveButton and
        // bottomSheet are not passed up and are held as fields of this class instead.
        super(component, rootView, 3
                , (FrameLayout) bindings[5]
                , (TextButtonView) bindings[9]
                , (ConstraintLayout) bindings[3]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[4]
                , (EpoxyRecyclerView) bindings[8]
                , (TextView) bindings[7]);
        container.setTag(null);
        rightRow.setTag(null);
        bottomSheet = (CoordinatorLayout) bindings[0];
        bottomSheet.setTag(null);
        saveButton = (LoadableButtonView) bindings[2];
        saveButton.setTag(null);
        icon.setTag(null);

        rootView.setTag(R.id.dataBinding, this);
        // onItemClick does not read the id, so the 1 does not select a different action.
        clickListener = new ClickHandler(this, 1); // 1: save
        invalidateAll();
    }

    @Override
    public void setViewModel(PlaylistManageViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Nothing is saved while no view model is bound.
        PlaylistManageViewModel mViewModel = viewModel;
        boolean viewBool = (mViewModel != null);
        if ((viewBool)) {
            mViewModel.save();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlaylistManageViewModel mViewModel = viewModel;

        boolean mViewModelIsPremiumOnlyGetValue = false;
        boolean viewModelIsEmptyGetValueViewModelInvertInStubHidden = false;
        boolean viewModelIsEmptyGetValue = false;
        Boolean viewModelIsPremiumOnlyGetValue = null;
        // Masks pair each view group with the bits that can change it: 25 is 16|8|1 for isEmpty,
        // while 26 (16|8|2) and 28 (16|8|4) cover the two isPremiumOnly slots. For example, a lone
        // isEmpty change sets 1, which passes only the 25 mask, so just the save button is
        // updated.
        long dirtyFlagsAnd = dirtyFlags & 31;

        if (dirtyFlagsAnd != 0) {
            if ((dirtyFlags & 25) != 0) {
                LiveData<Boolean> mIsEmpty = null;
                if (mViewModel != null) mIsEmpty = mViewModel.isEmpty();
                // Registering null, as happens when no view model is bound, drops the observation
                // held in slot 0.
                updateLiveDataRegistration(0, mIsEmpty);

                viewModelIsEmptyGetValue = ViewDataBinding.safeUnbox(mIsEmpty != null ? mIsEmpty.getValue() : null);

                viewModelIsEmptyGetValueViewModelInvertInStubHidden = !(viewModelIsEmptyGetValue);
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData<Boolean> mIsPremiumOnly = null;
                if (mViewModel != null) mIsPremiumOnly = mViewModel.isPremiumOnly();
                updateLiveDataRegistration(1, mIsPremiumOnly);

                // Kept boxed and handed to setVisibleGone as is, so it is null when there is no
                // view model or no value yet.
                viewModelIsPremiumOnlyGetValue = mIsPremiumOnly != null ? mIsPremiumOnly.getValue() : null;
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData<Boolean> mIsPremiumOnly = null;
                if (mViewModel != null) mIsPremiumOnly = mViewModel.isPremiumOnly();
                // Registering the same LiveData again in slot 2 gives the container its own change
                // bit, 4, separate from the icon's bit 2.
                updateLiveDataRegistration(2, mIsPremiumOnly);

                mViewModelIsPremiumOnlyGetValue = (mIsPremiumOnly != null ? mIsPremiumOnly.getValue() : null) != null;
            }
        }

        if ((dirtyFlags & 28) != 0) {
            AppExtensionsKt.setAnimateVisibleInvisible(container, mViewModelIsPremiumOnlyGetValue, null);
        }
        // The static setup runs only after invalidateAll: the right row stops taking touches, the
        // save listener, text and colour are set, and the new-playlist button gets its label.
        if ((dirtyFlags & 16) != 0) {
            AppExtensionsKt.setTouchDisabled(rightRow, true);
            AppExtensionsKt.setOnSafeClickListener(saveButton, clickListener);
            InsetFrameLayout.ViewBindings.bindText(saveButton, saveButton.getResources()
                    .getString(R.string.save));
            saveButton.setTextColor(ViewDataBinding.getColorFromResource(saveButton, R.color.button_txt));
            InsetFrameLayout.ViewBindings.bindText(button, button.getResources().getString(R.string.chan_playlist_new));
        }

        if ((dirtyFlags & 25) != 0) {
            // The button is enabled only when isEmpty is false; a null value unboxes to false, so
            // an unset value leaves the button enabled.
            InsetFrameLayout.ViewBindings.bindIsButtonEnabled(saveButton, viewModelIsEmptyGetValueViewModelInvertInStubHidden);
            saveButton.setIsLoading(viewModelIsEmptyGetValue);
        }
        if ((dirtyFlags & 26) != 0) {
            AppExtensionsKt.setVisibleGone(icon, viewModelIsPremiumOnlyGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsEmpty((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsPremiumOnly((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelIsPremiumOnly1((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (155 == variableId) {
            setViewModel((PlaylistManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeViewModelIsEmpty(LiveData<Boolean> viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPremiumOnly(LiveData<Boolean> viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPremiumOnly1(LiveData<Boolean> viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
