/*
 * Describes one row showing a MyUser in an Epoxy list, bound through Android data binding as
 * variable 22. Callers set the user through setData or user and the id through setText, modelId or
 * id, all before addTo hands the model to a controller, after which the pre- and post-bind hooks
 * check that nothing changed. A bind sets the user in full, or, on a previous model of this type,
 * only when MyUser.equals reports a difference. equals and hashCode use the same MyUser
 * comparison, so diffing and partial binding agree.
 */
package app.epoxy.models;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.user.MyUser;

public class AccountConfirmationUserModel extends DataBindingEpoxyModel implements GeneratedModel, AccountConfirmationUserBuilder {
    /**
     * Bound to variable 22; MyUser's equals and hashCode decide both diffing and whether a partial
     * bind re-sets it.
     */
    public MyUser data;

    /**
     * Adds this model to the given controller.
     */
    @Override
    public void addTo(EpoxyController p1) {
        super.addTo(p1);
        // super.addTo adds the model first, then addWithDebugValidation records the state later
        // checked in the bind hooks.
        addWithDebugValidation(p1);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder s) {
        super.unbind(s);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder diffContext, Object o, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) o;
        // The cast throws ClassCastException for a holder of any other type before validation
        // runs.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object o, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Throws when the layout declares no variable 22, so a wrong layout fails on its first
        // full bind.
        if (!dataBinding.setVariable(22, data))
            throw new IllegalStateException(
                    "The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but " +
                            "a data variable of that name was not found in the layout.");
    }

    /**
     * Binds only the variables that differ from the previous model.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModelUntyped) {
        if (!(previousModelUntyped instanceof AccountConfirmationUserModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        AccountConfirmationUserModel that = (AccountConfirmationUserModel) previousModelUntyped;
        // Null-safe compare: two null users count as equal, while one null and one set count as a
        // change and re-set the variable.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(22, data);
        }
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_account_confirmation_user;
    }

    @Override
    public AccountConfirmationUserBuilder setData(MyUser data) {
        // onMutation runs before the write so a change after the model was added to a controller
        // can be flagged.
        this.onMutation();
        this.data = data;
        return this;
    }

    @Override
    public AccountConfirmationUserBuilder setText(CharSequence p1) {
        // The text only becomes the model id through id(CharSequence); nothing from it is bound to
        // the layout.
        this.id(p1);
        return this;
    }

    @Override
    public AccountConfirmationUserModel id(long p0) {
        super.id(p0);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AccountConfirmationUserModel)) return false;
        if (!super.equals(o)) return false;
        AccountConfirmationUserModel that = (AccountConfirmationUserModel) o;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // With super.hashCode() = 1 and no user, the result is 923521 * 31 = 28629151; a user adds
        // its own hashCode in the last step.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("AccountConfirmationUserBindingModel_{")
                .append("data=").append(data)
                .append("}")
            .append(super.toString())
            .toString();
    }

    @Override
    public AccountConfirmationUserModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public AccountConfirmationUserModel modelId(CharSequence key) {
        // Does the same as id(CharSequence) under another name, returning this type for chaining.
        super.id(key);
        return this;
    }

    public AccountConfirmationUserModel user(MyUser value) {
        // Goes through setData so onMutation still runs before the field changes.
        setData(value);
        return this;
    }
}
