/*
 * Drives a publish switch and two included selector rows from an EditorContract model. The switch
 * reflects the model's isPublic LiveData and passes toggles back through setPublic; the visibility
 * LiveData decides which of the two included rows is shown, and clicks on those rows call
 * selectAll or selectMembers. Dirty bits are 0x1 for the public flag, 0x2 visibility, 0x4 and 0x8
 * the two included bindings, 0x10 a new model and 0x20 the full pass from invalidateAll. Each pass
 * ends by running the included bindings, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.model.membership.AccessTier;
import app.ui.listeners.CheckedChangeListener;
import app.ui.listeners.ClickListener;
import app.ui.viewmodel.EditorContract;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingSwitch;

public class PublicSettingsBinding extends PublicSettingBinding implements ClickListener.ClickCallback,
        CheckedChangeListener.CheckedChangeHandler {

    public final CompoundButton.OnCheckedChangeListener onCheckedListener;
    public final View.OnClickListener onClickListener;
    public final View.OnClickListener onSecondClickListener;
    public final LinearLayout container;
    public final SettingSwitch settingSwitch;
    public long dirtyFlags = -1L;

    public PublicSettingsBinding(DataBindingComponent component, View root) {
        // includes maps slots 2 and 3 to the two included layouts; slots 0 and 1 hold the
        // container and the switch.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includes, null));
    }

    /**
     * Constructor
     *
     * @param component [DataBindingComponent]
     * @param root      [View]
     * @param mapper    The BindingMapper
     */
    private PublicSettingsBinding(
            DataBindingComponent component, View root, Object[] mapper) {

        // Four observable slots: 0 the public flag LiveData, 1 the visibility LiveData, 2 and 3
        // the included bindings.
        super(component, root, 4, (SettingItemBindingBase) mapper[2], (SettingItemBindingBase) mapper[3]);
        if (publicSwitch != null) {
            // Marks the included binding as contained by this one, so its rebinds are driven from
            // this binding's passes.
            setContainedBinding(publicSwitch);
        }
        container = (LinearLayout) mapper[0];
        container.setTag(null);
        settingSwitch = (SettingSwitch) mapper[1];
        settingSwitch.setTag(null);
        if (memberSwitch != null) {
            setContainedBinding(memberSwitch);
        }

        root.setTag(R.id.dataBinding, this);
        // Ids 3 and 2 pick the branch in onItemClick; id 1 is passed to onChecked, which does not
        // look at it.
        onClickListener = new ClickListener(this, 3);
        onCheckedListener = new CheckedChangeListener(this, 1);
        onSecondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * 共通参照: [EditorContract] の事
     */
    @Override
    public void setViewModel(EditorContract model) {
        this.viewModel = model;
        synchronized(this) {
            // Bit 0x10 is in both LiveData masks, so a new model refreshes the checked state and
            // the row visibility together.
            this.dirtyFlags = this.dirtyFlags | 0x00000010L;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        EditorContract model = this.viewModel;
        switch (id) {
            case 3: {
                if (model != null) {
                    model.selectMembers();
                }
                break;
            }
            case 2: {
                if (model != null) {
                    model.selectAll();
                }
                break;
            }
        }
    }

    @Override
    public final void onChecked(int id, CompoundButton view, boolean checked) {
        EditorContract model = this.viewModel;
        if (model != null) {
            // Any checked change reaching this handler sets the model's public flag from the
            // checked value.
            model.setPublic(checked);
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean checked = null;
        String title = null;
        EditorContract model = viewModel;
        AccessTier visibility = null;
        LiveData<Boolean> checkedLiveData = null;
        LiveData<AccessTier> visibilityLiveData = null;

        // polls is 0x1, 0x10 or 0x20; pays adds 0x2, so the LiveData block runs if either value
        // may have changed; loops is only the 0x20 pass for static labels and listeners.
        long polls = flags & 0x00000031L; // Boolean
        long pays = flags & 0x00000033L;
        long loops = flags & 0x00000020L;

        boolean archived = false;
        boolean inverse = false;
        if (pays != 0) {
            // Each LiveData is re-registered only when its own bit, a new model or the full pass
            // is set, so a visibility change alone leaves the public flag observation untouched.
            if (polls != 0) {
                if (model != null) {
                    checkedLiveData = model.isPublic();
                }
                updateLiveDataRegistration(0, checkedLiveData);
                if (checkedLiveData != null) {
                    checked = checkedLiveData.getValue();
                }
            }
            if ((flags & 0x00000032L) != 0) {
                if (model != null) {
                    visibilityLiveData = model.getVisibility();
                }
                updateLiveDataRegistration(1, visibilityLiveData);
                if (visibilityLiveData != null) {
                    visibility = visibilityLiveData.getValue();
                }
                if (visibility != null) {
                    archived = visibility.isMemberOnly();
                }
                // Example: a member-only tier gives archived true, hiding the public row and
                // showing the member row; a null tier or model gives archived false, so the public
                // row shows.
                inverse = !archived;
            }
        }
        if (loops != 0) {
            // Labels and listeners are fixed, so they are set only on the full pass.
            title = getRoot().getResources().getString(R.string.public_all);
        }
        if ((flags & 0x00000032L) != 0) {
            publicSwitch.setVisible(inverse);
            memberSwitch.setVisible(archived);
        }
        if (loops != 0) {
            publicSwitch.setClickListener(onSecondClickListener);

            publicSwitch.setLabel(title);
            SettingSwitch.BindingAdapters.setListenerBinding(settingSwitch, onCheckedListener);
            SettingSwitch.BindingAdapters.setTitleBinding(settingSwitch, settingSwitch.getResources().getString(R.string.movie_publish));
            memberSwitch.setClickListener(onClickListener);

            memberSwitch.setLabel(getRoot().getResources().getString(R.string.subs_archive_public_title));
        }
        if (polls != 0) {
            SettingSwitch.BindingAdapters.setCheckedBinding(settingSwitch, checked);
        }
        // Runs on every pass, including those triggered only by bits 0x4 or 0x8, which no mask
        // here covers.
        executeBindingsOn(publicSwitch);
        executeBindingsOn(memberSwitch);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) return true;
        }
        // The included bindings are checked too, since they may hold pending changes of their own.
        if (publicSwitch.hasPendingBindings()) return true;
        if (memberSwitch.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x00000020L;
        }
        // The included bindings are reset as well so the first pass binds them in full.
        publicSwitch.invalidateAll();
        memberSwitch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePublicFlag(
                        (LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeVisibility(
                        (LiveData<AccessTier>) object, fieldId);
            case 2:
                // Slots 2 and 3 are the included bindings; a change there sets 0x4 or 0x8.
                return onChangePublicSwitch(
                        (SettingItemBindingBase) object, fieldId);
            case 3:
                return onChangeMemberSwitch(
                        (SettingItemBindingBase) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * 共通参照: [EditorContract]
     */
    private boolean onChangePublicFlag(
            LiveData<Boolean> liveData, int fieldId) {
        // Field id 0 means the whole value changed; returning true lets the framework schedule a
        // rebind with bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 0x00000001L;
            }
            return true;
        }
        return false;
    }

    /**
     * 共通参照: [EditorContract]
     */
    private boolean onChangeVisibility(
            LiveData<AccessTier> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 0x00000002L;
            }
            return true;
        }
        return false;
    }

    /**
     * publicSwitch: [SettingItemBinding]
     */
    private boolean onChangePublicSwitch(
            SettingItemBindingBase layout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 0x00000004L;
            }
            return true;
        }
        return false;
    }

    /**
     * memberSwitch: [SettingItemBinding]
     */
    private boolean onChangeMemberSwitch(
            SettingItemBindingBase layout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 0x00000008L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycle) {
        super.setLifecycleOwner(lifecycle);
        // The included bindings get the same owner so their LiveData observation follows the same
        // lifecycle.
        this.publicSwitch.setLifecycleOwner(lifecycle);
        this.memberSwitch.setLifecycleOwner(lifecycle);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (155 == variableId) {
            setViewModel((EditorContract) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // Both included rows use the same layout, placed in slots 2 and 3 under the root at index
        // 0.
        includes.setIncludes(0,
                new String[]{"layout_select_public", "layout_select_public"},
                new int[]{2, 3},
                new int[]{R.layout.layout_select_public, R.layout.layout_select_public});
    }

}
