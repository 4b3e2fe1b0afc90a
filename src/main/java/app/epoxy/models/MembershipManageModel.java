/*
 * Describes one membership row in an Epoxy list, bound through Android data binding to a
 * Membership, a last-row flag and a click listener. Callers fill it through the setters or their
 * chainable aliases before addTo gives it to a controller, after which the pre- and post-bind
 * hooks compare the current hashCode with its value at add time. A full bind sets all three
 * variables and fails fast if the layout lacks one. A bind against a previous model of this type
 * re-sets only the values that differ, and the listener is wrapped so that clicks reach the
 * caller's OnModelClickListener.
 */
package app.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.subscription.Membership;

/**
 * Data-binding model for one membership row. It binds data, isLast and onClickListener under 22,
 * 67 and 105, in both setDataBindingVariables overloads.
 */
public class MembershipManageModel extends DataBindingEpoxyModel implements GeneratedModel, MembershipManageBuilder {
    /**
     * Holds the wrapper made by setOnClickListener; only its presence counts in equals, hashCode
     * and partial binds.
     */
    public View.OnClickListener onClickListener;
    public Membership data;
    /**
     * Boxed, so null is a third state besides true and false, and it is bound to the layout as is.
     */
    public Boolean isLast;

    /**
     * Adds this model to the given controller.
     */
    @Override
    public void addTo(EpoxyController p1) {
        super.addTo(p1);
        // super.addTo adds the model first, then addWithDebugValidation records the state the bind
        // hooks compare against.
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
        // Each variable is checked in turn, and the first one the layout lacks throws, leaving the
        // earlier ones already set.
        if (!dataBinding.setVariable(22, data))
            throw new IllegalStateException(
                    "The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but " +
                            "a data variable of that name was not found in the layout.");
        if (!dataBinding.setVariable(67, isLast))
            throw new IllegalStateException(
                    "The attribute isLast was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but " +
                            "a data variable of that name was not found in the layout.");
        if (!dataBinding.setVariable(105, onClickListener))
            throw new IllegalStateException(
                    "The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but " +
                            "a data variable of that name was not found in the layout.");
    }

    /**
     * Binds only the variables that differ from the previous model.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModelUntyped) {
        if (!(previousModelUntyped instanceof MembershipManageModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        MembershipManageModel that = (MembershipManageModel) previousModelUntyped;
        // Null-safe value compare, as in equals, so a partial bind re-sets data exactly when the
        // two models differ in it.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(22, data);
        }
        // Boolean.equals compares values, so a new Boolean.TRUE against an old TRUE is no change,
        // while null against FALSE is one.
        if (isLast != null ? !isLast.equals(that.isLast) : that.isLast != null) {
            dataBinding.setVariable(67, isLast);
        }
        // Presence-only check: replacing one non-null listener with another does not re-set
        // variable 105 here.
        if ((onClickListener == null) != (that.onClickListener == null)) {
            dataBinding.setVariable(105, onClickListener);
        }
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_membership_manage;
    }

    @Override
    public MembershipManageBuilder setIsLast(Boolean isLast) {
        // onMutation runs before the write so a change after the model was added can be flagged.
        this.onMutation();
        this.isLast = isLast;
        return this;
    }

    @Override
    public MembershipManageBuilder setData(Membership data) {
        this.onMutation();
        this.data = data;
        return this;
    }

    @Override
    public MembershipManageBuilder setOnClickListener(OnModelClickListener<MembershipManageModel, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
        this.onMutation();
        // The caller's listener is always wrapped, so once this returns onClickListener is
        // non-null and the row counts as having a listener in equals and hashCode.
        this.onClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        return this;
    }

    @Override
    public MembershipManageBuilder setTexts(CharSequence cs2, CharSequence[] cs1) {
        // Both texts go into the model id through id(key, otherKeys); none of them are bound to
        // the layout.
        this.id(cs2, cs1);
        return this;
    }

    @Override
    public MembershipManageModel id(long p0) {
        super.id(p0);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MembershipManageModel)) return false;
        if (!super.equals(o)) return false;
        MembershipManageModel that = (MembershipManageModel) o;
        // Must agree with setDataBindingVariables(binding, previousModel) and hashCode: data and
        // isLast compare by value, and the listener by presence.
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        if (isLast != null ? !isLast.equals(that.isLast) : that.isLast != null) return false;
        if ((onClickListener == null) != (that.onClickListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (isLast != null ? isLast.hashCode() : 0);
        // With base 1, no data, isLast TRUE (hash 1231) and a listener: 923521, then 28629151,
        // then 887504912, and finally 887504912 * 31 + 1 wraps to 1742848497.
        result = 31 * result + (onClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("MembershipManageBindingModel_{")
                .append("data=").append(data).append(", ")
                .append("isLast=").append(isLast).append(", ")
                .append("onClick=").append(onClickListener)
                .append("}")
            .append(super.toString())
            .toString();
    }

    @Override
    public MembershipManageModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MembershipManageModel id(CharSequence key, CharSequence... otherKeys) {
        // Builds the id from the first key plus the rest, which is the path setTexts relies on.
        super.id(key, otherKeys);
        return this;
    }

    public MembershipManageModel data(Membership value) {
        // Goes through setData so onMutation still runs; the same holds for isLast and onClick
        // below.
        setData(value);
        return this;
    }

    /**
     * Returns the stored Membership itself, so changing it in place after add would change
     * hashCode and trip the bind checks.
     */
    public Membership data() {
        return data;
    }

    public MembershipManageModel isLast(Boolean value) {
        setIsLast(value);
        return this;
    }

    public MembershipManageModel onClick(OnModelClickListener<MembershipManageModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        setOnClickListener(listener);
        return this;
    }
}
