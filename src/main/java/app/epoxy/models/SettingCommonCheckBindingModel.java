/*
 * Describes a settings row for Epoxy with a title, a checked flag, an arbitrary value and a click
 * listener, bound into a data-binding layout. The layout also has a backgroundColor variable that
 * always receives null. The set-prefixed methods call onMutation and write a field, while title,
 * checked, data and onClick forward to them and return the concrete model. addTo records state for
 * debug validation, which the bind hooks check before and after binding. The partial rebind pushes
 * only changed variables, using the same comparisons as equals, where value and listener count
 * only by being null or not.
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

public class SettingCommonCheckBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SettingCommonCheckModelBuilder {
    public String title;
    public Boolean checked;
    public Object value;
    /**
     * Public, but setClickListener is what fills it with a wrapped callback; only its presence
     * takes part in comparisons.
     */
    public View.OnClickListener listener;

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public SettingCommonCheckModelBuilder setTitle(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public SettingCommonCheckModelBuilder setChecked(Boolean checked) {
        // Like every setter here, calls onMutation first so a write after the model was added to a
        // controller can be caught.
        onMutation();
        this.checked = checked;
        return this;
    }

    @Override
    public SettingCommonCheckModelBuilder setValue(Object value) {
        onMutation();
        this.value = value;
        return this;
    }

    @Override
    public SettingCommonCheckModelBuilder setClickListener(OnModelClickListener<SettingCommonCheckBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // The wrapper adapts the model-aware callback into the View.OnClickListener that the
        // layout's listener variable receives.
        this.listener = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    // the numbers are the layout's data binding variable ids; backgroundColor is always bound as null
    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        if (!dataBinding.setVariable(149, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        // The layout must declare this variable even though it only ever receives null, or this
        // check throws.
        if (!dataBinding.setVariable(5, null)) {
            throw new IllegalStateException("The attribute backgroundColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        // The layout gets the Boolean as it is, so it is null if setChecked was never called.
        if (!dataBinding.setVariable(17, checked)) {
            throw new IllegalStateException("The attribute checked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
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
        // A previous model of another class, or none, triggers the full bind with its layout
        // checks.
        if (!(previousModelUntyped instanceof SettingCommonCheckBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }

        SettingCommonCheckBindingModel that = (SettingCommonCheckBindingModel) previousModelUntyped;
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            dataBinding.setVariable(149, title);
        }
        // For example, a model toggled from checked false to true sets only variable 17, leaving
        // the title, value and listener as they were.
        if ((checked != null ? !checked.equals(that.checked) : that.checked != null)) {
            dataBinding.setVariable(17, checked);
        }
        // value is rebound only when it goes between null and non-null, matching equals.
        if ((value == null) != (that.value == null)) {
            dataBinding.setVariable(154, value);
        }
        if ((listener == null) != (that.listener == null)) {
            dataBinding.setVariable(86, listener);
        }
    }

    @Override
    public SettingCommonCheckModelBuilder setDescription(CharSequence description) {
        // Uses the description as the model id and keeps no copy of it, so equal descriptions give
        // equal ids.
        id(description);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SettingCommonCheckBindingModel)) return false;

        if (!super.equals(o)) return false;
        SettingCommonCheckBindingModel that = (SettingCommonCheckBindingModel) o;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (checked != null ? !checked.equals(that.checked) : that.checked != null) {
            return false;
        }
        if ((value == null) != (that.value == null)) {
            return false;
        }
        return (listener == null) == (that.listener == null);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        // Stays in step with equals. The four zero slots scale the base hash by 923521 before
        // title, the null backgroundColor slot, checked, value and listener are folded in.
        int _result = super.hashCode();
        // four slots that are always 0
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + (title != null ? title.hashCode() : 0);
        // backgroundColor, always null
        _result = 31 * _result + 0;
        _result = 31 * _result + (checked != null ? checked.hashCode() : 0);
        // Presence adds 1 and absence 0, so two different non-null values hash the same.
        _result = 31 * _result + (value != null ? 1 : 0);
        _result = 31 * _result + (listener != null ? 1 : 0);
        return _result;
    }

    @Override
    public SettingCommonCheckBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "SettingCommonCheckBindingModel_{" +
                "title=" + title +
                ", backgroundColor=" + null +
                ", checked=" + checked +
                ", value=" + value +
                ", listener=" + listener +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Fails if a hashed field changed while the bind was running, such as a setter called on
        // this model during binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_setting_common_check;
    }

    @Override
    public SettingCommonCheckBindingModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SettingCommonCheckBindingModel title(String value) {
        setTitle(value);
        return this;
    }

    @Override
    public SettingCommonCheckBindingModel checked(Boolean value) {
        setChecked(value);
        return this;
    }

    /**
     * Stores into value, which data() returns; no separate data field exists.
     */
    @Override
    public SettingCommonCheckBindingModel data(Object value) {
        setValue(value);
        return this;
    }

    public Object data() {
        return value;
    }

    /**
     * Forwards to setClickListener and returns the concrete type, as the builder interface
     * declares.
     */
    @Override
    public SettingCommonCheckBindingModel onClick(OnModelClickListener<SettingCommonCheckBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        setClickListener(listener);
        return this;
    }
}
