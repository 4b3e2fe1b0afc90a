/*
 * Binds a settings section with two SettingSwitch rows, a description text and an included header
 * layout to an EditorContract view model. Setting the view model, or a change in any LiveData it
 * exposes, raises bits in mDirtyFlags and requests a rebind. executeBindings later takes a copy of
 * those bits, clears them, and updates only the views whose masks match. Toggling either switch
 * comes back through onChecked, which forwards the new state to the view model. Invalidation and
 * the lifecycle owner are also passed to the included header, so it rebinds together with this
 * binding.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.base.AppExtensionsKt;
import app.movie.upload.EditPermission;
import app.ui.listeners.CheckedChangeListener;
import app.ui.viewmodel.EditorContract;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingSwitch;

import kotlin.NoWhenBranchMatchedException;

/**
 * Implements the handler that both CheckedChangeListener instances call back into; the source id
 * tells which switch fired.
 */
public class CreatorProgramBinding extends SettingSwitchBinding implements CheckedChangeListener.CheckedChangeHandler {

    /**
     * Describes the single include: root slot 0 includes layout_setting_menu_item at bindings
     * index 5, which the private constructor casts to DateTimeLayoutBinding and passes on as the
     * header.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the title view id to slot 6 of the bindings array, so mapBindings finds that view by
     * its id.
     */
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout container2;
    /**
     * Set as the first switch's listener on full rebinds; source id 2 routes it to setMonetize.
     */
    public final CompoundButton.OnCheckedChangeListener mCallback2;
    /**
     * Set as the second switch's listener on full rebinds; source id 1 routes it to setComments.
     */
    public final CompoundButton.OnCheckedChangeListener mCallback1;
    /**
     * Pending-update bits: 0x1 monetizeEnabled, 0x2 and 0x8 the two creator registrations, 0x4
     * monetizable, 0x10 header, 0x20 categories, 0x40 view model, 0x80 full rebind. The initial -1
     * is replaced with 0x80 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        // Seven slots cover the root at index 0 plus the views and the include read from
        // bindings[1] through bindings[6].
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_setting_menu_item"}, new int[]{5}, new int[]{R.layout.layout_setting_menu_item});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.facebook.R.id.title, 6);
    }

    public CreatorProgramBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 7-element array, whose indexes the
        // private constructor then casts to each view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CreatorProgramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
                , (SettingSwitch) bindings[4]
                , (TextView) bindings[1]
                , (DateTimeLayoutBinding) bindings[5]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[6]
                , (SettingSwitch) bindings[3]
        );
        this.firstSwitch.setTag(null);
        this.titleView.setTag(null);
        this.container2 = (ConstraintLayout) bindings[0];
        this.container2.setTag(null);
        // Attaches the header as a contained binding of this one before any bind runs.
        setContainedBinding(this.header);
        this.container.setTag(null);
        this.secondSwitch.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the root view can be
        // mapped back to it.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new CheckedChangeListener(this, 2);
        mCallback1 = new CheckedChangeListener(this, 1);
        // Sets the full-rebind bit 0x80 and schedules the first bind, which also installs the
        // listeners and fixed titles.
        invalidateAll();
    }

    /**
     * Raises bit 0x40, which every view-model mask (0xc1, 0xc2, 0xc4, 0xc8, 0xe0) includes. The
     * next bind therefore rereads all LiveData from the new model and moves each registration to
     * it. Id 155 is the id setVariable routes here.
     */
    @Override
    public void setViewModel(@Nullable EditorContract viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    /**
     * With no view model set, a switch change is ignored. Any source id other than 1 or 2 also
     * does nothing.
     */
    @Override
    public final void onChecked(int sourceId, CompoundButton callbackArg_0, boolean localizedCallbackArg_1) {
        switch (sourceId) {
            case 2: {
                EditorContract viewModel = this.viewModel;

                boolean viewModelSetMonetizeLocalizedCallbackArg_1 = false;
                // viewModel != null
                viewModelSetMonetizeLocalizedCallbackArg_1 = (viewModel != null);
                if (viewModelSetMonetizeLocalizedCallbackArg_1) {
                    // viewModel.setMonetize(localizedCallbackArg_1)
                    viewModel.setMonetize(localizedCallbackArg_1);
                }
                break;
            }
            case 1: {
                EditorContract viewModel = this.viewModel;

                boolean viewModelSetCommentsLocalizedCallbackArg_1 = false;
                // viewModel != null
                viewModelSetCommentsLocalizedCallbackArg_1 = (viewModel != null);
                if (viewModelSetCommentsLocalizedCallbackArg_1) {
                    // viewModel.setComments(localizedCallbackArg_1)
                    viewModel.setComments(localizedCallbackArg_1);
                }
                break;
            }
        }
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so changes raised during binding set fresh
     * bits for the next pass. Example: a categories change sets 0x20. Since 0x20 & 0xe0 is
     * nonzero, categories is reread and both enablements and the description update. Since 0x20 &
     * 0xc1 is zero, the first switch's checked state is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditorContract viewModel = this.viewModel;
        Integer monetizeDescriptionRes = null;
        Boolean viewModelMonetizeEnabledGetValue = null;
        boolean isCreatorNot = false;
        Boolean viewModelMonetizableGetValue = null;
        Boolean viewModelCreatorGetValue = null;
        EditPermission categoriesGetValue = null;
        boolean categoriesGetValueIsChangeable = false;

        // 0xef covers every bit except the header's 0x10, so a header-only change skips all view
        // model reads.
        if ((dirtyFlags & 0xefL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.monetizeEnabled
                LiveData<Boolean> viewModelMonetizeEnabled = ((viewModel) != null) ? viewModel.getMonetizeEnabled() : null;
                // Reading also registers the LiveData under local id 0, replacing any earlier
                // registration at that id, so later value changes arrive through onFieldChange.
                updateLiveDataRegistration(0, viewModelMonetizeEnabled);
                viewModelMonetizeEnabledGetValue = (viewModelMonetizeEnabled != null) ? viewModelMonetizeEnabled.getValue() : null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.creator
                LiveData<Boolean> viewModelCreator = ((viewModel) != null) ? viewModel.getCreator() : null;
                updateLiveDataRegistration(1, viewModelCreator);
                // safeUnbox turns a null LiveData or null value into false, so an unset creator
                // gives isCreatorNot true.
                isCreatorNot = !ViewDataBinding.safeUnbox(viewModelCreator != null ? viewModelCreator.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.monetizable
                LiveData<Boolean> viewModelMonetizable = ((viewModel) != null) ? viewModel.getMonetizable() : null;
                updateLiveDataRegistration(2, viewModelMonetizable);
                viewModelMonetizableGetValue = (viewModelMonetizable != null) ? viewModelMonetizable.getValue() : null;
            }
            // creator is registered a second time under id 3 with its own bit 0x8. This copy feeds
            // setVisibleGone on the container, while id 1 feeds the header divider.
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.creator
                LiveData<Boolean> viewModelCreator1 = ((viewModel) != null) ? viewModel.getCreator() : null;
                updateLiveDataRegistration(3, viewModelCreator1);
                viewModelCreatorGetValue = (viewModelCreator1 != null) ? viewModelCreator1.getValue() : null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel.categories
                LiveData<EditPermission> viewModelCategories = ((viewModel) != null) ? viewModel.getCategories() : null;
                updateLiveDataRegistration(5, viewModelCategories);
                categoriesGetValue = (viewModelCategories != null) ? viewModelCategories.getValue() : null;
                // A null permission leaves isChangeable false, so both switches are disabled.
                if (categoriesGetValue != null) {
                    categoriesGetValueIsChangeable = categoriesGetValue.isChangeable();
                }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            SettingSwitch.BindingAdapters.setCheckedBinding(this.firstSwitch, viewModelMonetizeEnabledGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.firstSwitch.setEnabled(categoriesGetValueIsChangeable);
            // description shown below the switches depends on the monetize status
            switch (categoriesGetValue == null ? 0 : categoriesGetValue.ordinal()) {
                case 0:
                    break;
                case 1:
                    monetizeDescriptionRes = R.string.message_change_monetize_status;
                    break;
                case 2:
                    monetizeDescriptionRes = R.string.creator_program_hint_monetize_changed_ng;
                    break;
                case 3:
                    monetizeDescriptionRes = R.string.creator_program_hint_monetize_ng;
                    break;
                case 4:
                case 5:
                    break;
                default:
                    // An ordinal past 5 throws during binding instead of leaving the text
                    // unchanged.
                    throw new NoWhenBranchMatchedException();
            }
            if (monetizeDescriptionRes != null) {
                this.titleView.setText(this.titleView.getResources().getString(monetizeDescriptionRes));
                this.titleView.setVisibility(View.VISIBLE);
            } else {
                this.titleView.setVisibility(View.GONE);
            }
            this.secondSwitch.setEnabled(categoriesGetValueIsChangeable);
        }
        // Bit 0x80 is set only by invalidateAll, so listeners and fixed titles are applied on full
        // rebinds alone, not on every data change.
        if ((dirtyFlags & 0x80L) != 0) {
            SettingSwitch.BindingAdapters.setListenerBinding(this.firstSwitch, mCallback2);
            SettingSwitch.BindingAdapters.setTitleBinding(this.firstSwitch, this.firstSwitch.getResources().getString(R.string.creator_program_ad));
            this.header.setTitle(getRoot().getResources().getString(R.string.creator_program_description_2));
            SettingSwitch.BindingAdapters.setListenerBinding(this.secondSwitch, mCallback1);
            SettingSwitch.BindingAdapters.setTitleBinding(this.secondSwitch, this.secondSwitch.getResources().getString(R.string.creator_program_yell));
        }
        // Passes true when creator is null or false, and false when it is true.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.header.setShowDivider(isCreatorNot);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            AppExtensionsKt.setVisibleGone(this.container, viewModelCreatorGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            SettingSwitch.BindingAdapters.setCheckedBinding(this.secondSwitch, viewModelMonetizableGetValue);
        }
        // Runs the header's pending bindings within the same pass, after this binding's own views.
        executeBindingsOn(this.header);
    }

    /**
     * Reports pending work if either this binding or the included header has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 0x80 instead of ORing them, since 0x80 is part of every mask in
     * executeBindings. The header is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        header.invalidateAll();
        super.requestRebind();
    }

    /**
     * Accepts only id 155, cast to EditorContract; any other id returns false. A value of another
     * type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (155 == variableId) {
            setViewModel((EditorContract) variable);
        } else
        {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The local id picks the handler that sets that field's dirty bit; ids outside 0 to 5 return
     * false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMonetizeEnabled((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCreator((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMonetizable((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCreator1((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeHeader((DateTimeLayoutBinding) object, fieldId);
            case 5 :
                return onChangeViewModelCategories((LiveData<EditPermission>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets the bit and returns true, which schedules a rebind; any other fieldId
     * returns false.
     */
    private boolean onChangeViewModelMonetizeEnabled(LiveData<Boolean> ViewModelMonetizeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreator(LiveData<Boolean> ViewModelCreator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonetizable(LiveData<Boolean> ViewModelMonetizable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreator1(LiveData<Boolean> ViewModelCreator1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which keeps hasPendingBindings true until the next bind clears the flags.
     */
    private boolean onChangeHeader(DateTimeLayoutBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategories(LiveData<EditPermission> ViewModelCategories, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Also hands the owner to the header, so its LiveData observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }
}
