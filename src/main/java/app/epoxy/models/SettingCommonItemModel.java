/*
 * Describes a tappable settings row with a title, a navigate flag and an attached value, drawn
 * with the model_setting_common_item layout. Alias methods such as title, titleText, showChevron,
 * bind, menuItem and onClick funnel into setTitle, setIsNavigate, setValue and setListener. Each
 * of those calls onMutation before it writes a field. The click listener is stored wrapped as a
 * View.OnClickListener for the layout. Rebinds, equals and hashCode compare title and isNavigate
 * by value, but value and listener only by whether they are null.
 */
package app.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.setting.coroutines.SettingItem;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;

public class SettingCommonItemModel extends DataBindingEpoxyModel implements GeneratedModel, SettingCommonItemBuilder {
    public String  title;
    /**
     * Null, true and false are three distinct states to equals and to the diff. This flag feeds
     * variable 71 and is written by setIsNavigate and showChevron.
     */
    public Boolean isNavigate;

    /**
     * Any object can be stored here. The diff, equals and hashCode see only whether it is null, so
     * two rows with different non-null values count as equal.
     */
    public Object value;

    /**
     * Private and written only by setListener. Binding passes it to variable 86.
     */
    private View.OnClickListener listener;

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind(obj);
    }

    /**
     * Binds title, then a backgroundColor that is always null, then isNavigate, value and
     * listener. The bind throws IllegalStateException at the first variable the layout lacks, and
     * the variables after it are left unset.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        if (!viewDataBinding.setVariable(149, this.title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(5, null)) {
            throw new IllegalStateException("The attribute backgroundColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(71, this.isNavigate)) {
            throw new IllegalStateException("The attribute isNavigate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(154, this.value)) {
            throw new IllegalStateException("The attribute value was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(86, this.listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A previous model of another type gets a full bind through
        // setDataBindingVariables(binding).
        if (!(previousModel instanceof SettingCommonItemModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        SettingCommonItemModel settingCommonItemModel = (SettingCommonItemModel) previousModel;
        String str = this.title;
        if (str != null) {
            if (!str.equals(settingCommonItemModel.title)) {
                viewDataBinding.setVariable(149, this.title);
            }
        } else if (settingCommonItemModel.title != null) {
            viewDataBinding.setVariable(149, this.title);
        }
        Objects.requireNonNull(settingCommonItemModel);
        Boolean bool = this.isNavigate;
        if (bool != null) {
            if (!bool.equals(settingCommonItemModel.isNavigate)) {
                viewDataBinding.setVariable(71, this.isNavigate);
            }
        } else if (settingCommonItemModel.isNavigate != null) {
            viewDataBinding.setVariable(71, this.isNavigate);
        }
        // value is rebound only when it appears or disappears. A move from one non-null object to
        // another leaves the earlier object in the binding.
        if ((this.value == null) != (settingCommonItemModel.value == null)) {
            viewDataBinding.setVariable(154, this.value);
        }
        if ((this.listener == null) != (settingCommonItemModel.listener == null)) {
            viewDataBinding.setVariable(86, this.listener);
        }
    }

    @Override
    public SettingCommonItemBuilder setKey(CharSequence charSequence) {
        // This method only calls id(CharSequence) and writes none of this model's bound fields
        // itself.
        id(charSequence);
        return this;
    }

    @Override
    public SettingCommonItemBuilder setListener(OnModelClickListener s0Var) {
        onMutation();
        // A new WrappedEpoxyModelClickListener is created on every call, so listener is non-null
        // afterwards even when s0Var is null.
        this.listener = new WrappedEpoxyModelClickListener<>(s0Var);
        return this;
    }

    /**
     * Equal when the superclass agrees, title and isNavigate are equal or both null, and each row
     * has a value and a listener, or lacks them, in the same way.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SettingCommonItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SettingCommonItemModel settingCommonItemModel = (SettingCommonItemModel) obj;
        Objects.requireNonNull(settingCommonItemModel);
        String str = this.title;
        if (str == null ? settingCommonItemModel.title != null : !str.equals(settingCommonItemModel.title)) {
            return false;
        }
        Boolean bool = this.isNavigate;
        if (bool == null ? settingCommonItemModel.isNavigate != null : !bool.equals(settingCommonItemModel.isNavigate)) {
            return false;
        }
        if ((this.value == null) != (settingCommonItemModel.value == null)) {
            return false;
        }
        return (this.listener == null) == (settingCommonItemModel.listener == null);
    }

    @Override
    public SettingCommonItemBuilder setTitle(String str) {
        onMutation();
        this.title = str;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int position) {
        // Throws, through Epoxy's validation, if a hashed field changed between addTo and this
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The result works out to super times 31^9, plus the title hash times 31^4, plus the
     * isNavigate hash times 961, plus 31 if value is set, plus 1 if a listener is set. A row that
     * has both a value and a listener therefore differs by exactly 32 from an otherwise identical
     * row that has neither.
     */
    public int hashCode() {
        int hashCode = super.hashCode() * 31;
        String str = this.title;
        int isNavigateHash = 0;
        int hashCode2 = ((((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (str != null ? str.hashCode() : 0)) * 31 + 0) * 31;
        Boolean bool = this.isNavigate;
        if (bool != null) {
            isNavigateHash = bool.hashCode();
        }
        return ((((hashCode2 + isNavigateHash) * 31) + (this.value != null ? 1 : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public SettingCommonItemBuilder setValue(Object obj) {
        onMutation();
        this.value = obj;
        return this;
    }

    @Override
    public SettingCommonItemBuilder setIsNavigate(Boolean bool) {
        onMutation();
        this.isNavigate = bool;
        return this;
    }

    @Override
    public SettingCommonItemModel id(long id) {
        super.id(id);
        return this;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("SettingCommonItemBindingModel_{title=");
        builder.append(this.title);
        builder.append(", backgroundColor=");
        builder.append((Object) null);
        builder.append(", isNavigate=");
        builder.append(this.isNavigate);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(", listener=");
        builder.append(this.listener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int getDefaultLayout() {
        // By Epoxy's default, this layout also serves as the item's view type.
        return R.layout.model_setting_common_item;
    }

    @Override
    public SettingCommonItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * titleText and title are interchangeable aliases of setTitle, and both return the concrete
     * model.
     */
    public SettingCommonItemModel titleText(String value) {
        setTitle(value);
        return this;
    }

    public SettingCommonItemModel title(String value) {
        setTitle(value);
        return this;
    }

    /**
     * Feeds isNavigate, which the layout receives as its isNavigate variable.
     */
    public SettingCommonItemModel showChevron(Boolean value) {
        setIsNavigate(value);
        return this;
    }

    /**
     * Stores the SettingItem in value without a type check. getBoundData and menuItem() hand it
     * back as an Object that the caller must cast.
     */
    public SettingCommonItemModel bind(SettingItem value) {
        setValue(value);
        return this;
    }

    /**
     * Shares the value field with bind(SettingItem), so whichever of the two runs last wins.
     */
    public SettingCommonItemModel menuItem(Object value) {
        setValue(value);
        return this;
    }

    public Object getBoundData() {
        return value;
    }

    /**
     * Reads the same field as getBoundData.
     */
    public Object menuItem() {
        return value;
    }

    /**
     * onClick and setOnClickListener both go through setListener, so each call replaces the stored
     * listener with a new wrapper.
     */
    public SettingCommonItemModel onClick(OnModelClickListener<SettingCommonItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        setListener(listener);
        return this;
    }

    public SettingCommonItemModel setOnClickListener(OnModelClickListener<SettingCommonItemModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        setListener(listener);
        return this;
    }
}
