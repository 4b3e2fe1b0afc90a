/*
 * Describes a settings row for Epoxy with a title, a navigate flag, a new flag, an arbitrary value
 * and a click listener, bound into a data-binding layout. The set-prefixed methods implement
 * SettingCommonBadgeModelBuilder and each calls onMutation before writing. title, showChevron,
 * isNew, menuItem and setOnClickListener forward to them and return the concrete type for
 * chaining. A sixth layout variable, backgroundColor, is always bound as null. The value object
 * and the listener are compared only by whether they are null, in equals, hashCode and the partial
 * rebind alike.
 */
package app.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import jp.co.bravolix.openrecviewapp.R;

public class SettingCommonBadgeItemBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SettingCommonBadgeModelBuilder {
    public String title;
    public Boolean isNavigate;
    public Boolean isNew;
    /**
     * Any object, which the layout receives as it is. Changes are detected only between null and
     * non-null, so swapping one non-null value for another does not count as a change.
     */
    public Object value;
    /**
     * Set only by setClickListener, which wraps the model callback; compared by presence only.
     */
    private View.OnClickListener listener;

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public SettingCommonBadgeModelBuilder setTitle(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public SettingCommonBadgeModelBuilder setIsNavigate(Boolean isNavigate) {
        onMutation();
        this.isNavigate = isNavigate;
        return this;
    }

    @Override
    public SettingCommonBadgeModelBuilder setIsNew(Boolean isNew) {
        onMutation();
        this.isNew = isNew;
        return this;
    }

    @Override
    public SettingCommonBadgeModelBuilder setValue(Object value) {
        onMutation();
        this.value = value;
        return this;
    }

    @Override
    public SettingCommonBadgeModelBuilder setClickListener(OnModelClickListener<SettingCommonBadgeItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // The wrapper turns the model-aware callback into the View.OnClickListener that the
        // layout's listener variable takes.
        this.listener = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    // the numbers are the layout's data binding variable ids; backgroundColor is always bound as null
    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // A false return means the layout lacks this variable id, and the bind stops with an
        // exception naming the attribute.
        if (!dataBinding.setVariable(149, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        // The check still runs, so the layout must declare this variable even though it only ever
        // receives null.
        if (!dataBinding.setVariable(5, null)) {
            throw new IllegalStateException("The attribute backgroundColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(71, isNavigate)) {
            throw new IllegalStateException("The attribute isNavigate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(72, isNew)) {
            throw new IllegalStateException("The attribute isNew was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(154, value)) {
            throw new IllegalStateException("The attribute value was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModelUntyped) {
        // Without a previous model of this class, every variable is set, including the null
        // backgroundColor.
        if (!(previousModelUntyped instanceof SettingCommonBadgeItemBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }

        SettingCommonBadgeItemBindingModel that = (SettingCommonBadgeItemBindingModel) previousModelUntyped;
        // Title and both flags are rebound when they differ by equals. backgroundColor is skipped
        // here because it is null on both models.
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            dataBinding.setVariable(149, title);
        }
        if ((isNavigate != null ? !isNavigate.equals(that.isNavigate) : that.isNavigate != null)) {
            dataBinding.setVariable(71, isNavigate);
        }
        if ((isNew != null ? !isNew.equals(that.isNew) : that.isNew != null)) {
            dataBinding.setVariable(72, isNew);
        }
        // For example, changing value from one non-null object to another skips this call, while
        // going from null to an object sets variable 154.
        if ((value == null) != (that.value == null)) {
            dataBinding.setVariable(154, value);
        }
        if ((listener == null) != (that.listener == null)) {
            dataBinding.setVariable(86, listener);
        }
    }

    @Override
    public SettingCommonBadgeModelBuilder setDescription(CharSequence description) {
        // The description is not stored; it becomes the model's id, so two rows given the same
        // description share an id.
        id(description);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SettingCommonBadgeItemBindingModel)) return false;

        if (!super.equals(o)) return false;
        SettingCommonBadgeItemBindingModel that = (SettingCommonBadgeItemBindingModel) o;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (isNavigate != null ? !isNavigate.equals(that.isNavigate) : that.isNavigate != null) {
            return false;
        }
        if (isNew != null ? !isNew.equals(that.isNew) : that.isNew != null) {
            return false;
        }
        // Presence only, like the listener, so models that differ only in which non-null value
        // they hold compare equal.
        if ((value == null) != (that.value == null)) {
            return false;
        }
        return (listener == null) == (that.listener == null);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Throws with this message when a hashed field was set after addTo, for example setTitle
        // on a model already added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state after it joins the controller, which the two bind hooks later
        // compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        // Mirrors equals. The four zero slots multiply the base hash by 923521 before the fields
        // are folded in, with int overflow wrapping.
        int _result = super.hashCode();
        // four slots that are always 0
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + (title != null ? title.hashCode() : 0);
        // backgroundColor, always null
        _result = 31 * _result + 0;
        _result = 31 * _result + (isNavigate != null ? isNavigate.hashCode() : 0);
        _result = 31 * _result + (isNew != null ? isNew.hashCode() : 0);
        // value and the listener add 1 or 0, never their own hashes, to match their presence-only
        // equality.
        _result = 31 * _result + (value != null ? 1 : 0);
        _result = 31 * _result + (listener != null ? 1 : 0);
        return _result;
    }

    @Override
    public SettingCommonBadgeItemBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // backgroundColor is printed as the literal null, since no field holds it.
        return "SettingCommonBadgeItemBindingModel_{" +
                "title=" + title +
                ", backgroundColor=" + null +
                ", isNavigate=" + isNavigate +
                ", isNew=" + isNew +
                ", value=" + value +
                ", listener=" + listener +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_setting_common_badge_item;
    }

    @Override
    public SettingCommonBadgeItemBindingModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public SettingCommonBadgeItemBindingModel title(String value) {
        setTitle(value);
        return this;
    }

    /**
     * Forwards to setIsNavigate, so the layout's isNavigate variable receives this flag.
     */
    public SettingCommonBadgeItemBindingModel showChevron(Boolean value) {
        setIsNavigate(value);
        return this;
    }

    public SettingCommonBadgeItemBindingModel isNew(Boolean value) {
        setIsNew(value);
        return this;
    }

    /**
     * Stores into value; menuItem() reads the same field back.
     */
    public SettingCommonBadgeItemBindingModel menuItem(Object value) {
        setValue(value);
        return this;
    }

    public Object menuItem() {
        return value;
    }

    /**
     * Forwards to setClickListener and returns the concrete type, which the interface method does
     * not.
     */
    public SettingCommonBadgeItemBindingModel setOnClickListener(OnModelClickListener<SettingCommonBadgeItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        setClickListener(listener);
        return this;
    }
}
