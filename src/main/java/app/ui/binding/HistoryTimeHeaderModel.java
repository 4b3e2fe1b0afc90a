/*
 * Models a date header in a history list: a single YearMonthDay bound into the
 * model_history_time_header layout. The value enters through setData or its date alias, and
 * setData calls onMutation before writing. addTo registers the model and records its state for the
 * bind-time checks. Binding after an earlier header rewrites the date only when it differs by
 * equals, and equals and hashCode apply that same rule on top of the base model's own comparison.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import app.time2.YearMonthDay;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class HistoryTimeHeaderModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
        HistoryTimeHeaderModelBuilder {
    /**
     * The layout's only variable; a null date is passed through as null by the full bind.
     */
    public YearMonthDay data;

    @Override
    public int getDefaultLayout() {
        return R.layout.model_history_time_header;
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // A false return means the layout declares no such variable, which ends the bind with an
        // IllegalStateException.
        if (!dataBinding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // Any other model class gets a full bind.
        if (!(previousModel instanceof HistoryTimeHeaderModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        HistoryTimeHeaderModel that = (HistoryTimeHeaderModel) previousModel;
        // Two equal dates, or two nulls, leave the binding untouched.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(22, data);
        }
    }

    @Override
    public HistoryTimeHeaderModelBuilder setData(YearMonthDay data) {
        // onMutation runs before the field write, as in every setter of a bound field here.
        onMutation();
        this.data = data;
        return this;
    }

    @Override
    public HistoryTimeHeaderModelBuilder setTitleWithArgs(CharSequence __intrinsic__stringResWithArgs, CharSequence[] stringResWithArgsOptArgs) {
        // Only sets the model id from these keys; no bound variable changes.
        id(__intrinsic__stringResWithArgs, stringResWithArgsOptArgs);
        return this;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public HistoryTimeHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Fails if the date changed during the bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder overrideCallback, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HistoryTimeHeaderModel)) return false;
        if (!super.equals(o)) return false;
        HistoryTimeHeaderModel that = (HistoryTimeHeaderModel) o;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With a base hash of 0 and a date hashing to 7, the four zero terms leave 0 and the
        // result is 7; a null date gives 0.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("HistoryTimeHeaderBindingModel_{")
                .append("data=").append(data)
                .append("}")
                .append(super.toString())
                .toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that the pre- and post-bind checks compare with.
        addWithDebugValidation(controller);
    }

    @Override
    public HistoryTimeHeaderModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public HistoryTimeHeaderModel date(YearMonthDay value) {
        // Alias of setData, typed to return this class.
        setData(value);
        return this;
    }
}
