/*
 * Describes a header row for an Epoxy list, bound through Android data binding to a fixed layout
 * and carrying no data of its own. A controller adds it with addTo, and the pre- and post-bind
 * hooks then check that its state is unchanged since then. Both binding overloads set no
 * variables, so the layout shows only what it declares itself. Equality and hashing come down
 * entirely to the base model's fields, such as the id.
 */
package app.epoxy.models;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class AccountConfirmationHeaderModel extends DataBindingEpoxyModel implements GeneratedModel {

    /**
     * Adds this model to the given controller.
     */
    @Override
    public void addTo(EpoxyController p1) {
        super.addTo(p1);
        // super.addTo adds the model to the controller before addWithDebugValidation records the
        // state the bind hooks compare against.
        addWithDebugValidation(p1);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder s) {
        super.unbind(s);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder diffContext, Object o, int position) {
        // The cast throws ClassCastException for a holder of any other type before validation
        // runs.
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) o;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object o, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {}

    /**
     * Binds only the variables that differ from the previous model.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModelUntyped) {
        // For another type the fallback is the empty full bind, so both branches bind nothing.
        if (!(previousModelUntyped instanceof AccountConfirmationHeaderModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        AccountConfirmationHeaderModel that = (AccountConfirmationHeaderModel) previousModelUntyped;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_account_confirmation_header;
    }

    @Override
    public AccountConfirmationHeaderModel id(long p0) {
        super.id(p0);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AccountConfirmationHeaderModel)) return false;
        if (!super.equals(o)) return false;
        AccountConfirmationHeaderModel that = (AccountConfirmationHeaderModel) o;
        // Reached only when super.equals holds, since this model adds no fields to compare.
        return true;
    }

    @Override
    public int hashCode() {
        // The four zero steps only multiply the base hash by 31 each time, 923521 in all with int
        // wrapping; a base hash of 2 gives 1847042.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public String toString() {
        // Produces AccountConfirmationHeaderBindingModel_{} followed by the base model's own
        // string.
        return new StringBuilder("AccountConfirmationHeaderBindingModel_{")
                .append("}")
            .append(super.toString())
            .toString();
    }

    @Override
    public AccountConfirmationHeaderModel id(CharSequence key) {
        super.id(key);
        return this;
    }
}
