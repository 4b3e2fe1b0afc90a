/*
 * Describes one subscription order row in an Epoxy list, bound through Android data binding to a
 * SubsOrder, a last-row flag and a click listener. The SettingDeleteAccountBuilder methods and the
 * chainable aliases further down both write these fields, each calling onMutation first, and must
 * run before addTo hands the model to a controller. After adding, the pre- and post-bind hooks
 * compare hashCode against its value at add time. A full bind sets all three variables and throws
 * if the layout lacks one, while a bind against a previous SubsOrderModel re-sets data and isLast
 * when equals finds a difference, and the listener only when its presence changes.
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

import app.subscription.SubsOrder;

/**
 * Data-binding model for one subscription order row. The values bound under 22, 67 and 105 in
 * setDataBindingVariables(binding) must use the same numbers in setDataBindingVariables(binding,
 * previousModel).
 */
public class SubsOrderModel extends DataBindingEpoxyModel implements GeneratedModel, SettingDeleteAccountBuilder {
    /**
     * Boxed, so null is bound as is and counts as different from both true and false.
     */
    public Boolean isLast;
    public SubsOrder data;
    /**
     * Null after setCancelPremiumListener(null), otherwise a wrapper around the caller's listener.
     */
    public View.OnClickListener clickListener;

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

    /**
     * The bridge methods javac adds for unbind cast the holder to
     * DataBindingEpoxyModel.DataBindingHolder, so a holder of any other type fails with
     * ClassCastException.
     */
    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder o) {
        super.unbind(o);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder diffContext, Object o, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) o;
        // Fails when hashCode differs from its value at add time, catching a setter called after
        // add.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object o, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Fails fast if the layout lacks any of the three variables, checked in the order data,
        // isLast, onClick.
        if (!dataBinding.setVariable(22, data))
            throw new IllegalStateException(
                    "The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but " +
                            "a data variable of that name was not found in the layout.");
        if (!dataBinding.setVariable(67, isLast))
            throw new IllegalStateException(
                    "The attribute isLast was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but " +
                            "a data variable of that name was not found in the layout.");
        if (!dataBinding.setVariable(105, clickListener))
            throw new IllegalStateException(
                    "The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but " +
                            "a data variable of that name was not found in the layout.");
    }

    /**
     * Binds only the variables that differ from the previous model.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModelUntyped) {
        if (!(previousModelUntyped instanceof SubsOrderModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        SubsOrderModel that = (SubsOrderModel) previousModelUntyped;
        // Null-safe value compare, the same test equals uses, so a partial bind matches what
        // diffing saw.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(22, data);
        }
        if (isLast != null ? !isLast.equals(that.isLast) : that.isLast != null) {
            dataBinding.setVariable(67, isLast);
        }
        // Presence-only check: swapping one non-null listener for another does not re-set variable
        // 105 here.
        if ((clickListener == null) != (that.clickListener == null)) {
            dataBinding.setVariable(105, clickListener);
        }
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_subs_order;
    }

    @Override
    public SettingDeleteAccountBuilder setIsPremium(Boolean isLast) {
        // Stores its argument in isLast, the value bound as variable 67, which is the same field
        // last(...) writes.
        this.onMutation();
        this.isLast = isLast;
        return this;
    }

    @Override
    public SettingDeleteAccountBuilder setCancelPremiumListener(OnModelClickListener<SubsOrderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        this.onMutation();
        // A null listener clears the click handler; any other listener is wrapped.
        if (listener == null) {
            this.clickListener = null;
        } else {
            // Each call makes a new wrapper; equality ignores which listener it wraps.
            this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public SettingDeleteAccountBuilder setDescription(SubsOrder data) {
        // Stores the order in data, bound as variable 22, which is the same field data(...)
        // writes.
        this.onMutation();
        this.data = data;
        return this;
    }

    @Override
    public SettingDeleteAccountBuilder setKeys(CharSequence cs2, CharSequence[] cs1) {
        // The keys form the model id only; nothing from them reaches the layout.
        this.id(cs2, cs1);
        return this;
    }

    @Override
    public SubsOrderModel id(long p0) {
        super.id(p0);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SubsOrderModel)) return false;
        if (!super.equals(o)) return false;
        SubsOrderModel that = (SubsOrderModel) o;
        // Must agree with setDataBindingVariables(binding, previousModel) and hashCode: data and
        // isLast compare by value, and the listener by presence only.
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        if (isLast != null ? !isLast.equals(that.isLast) : that.isLast != null) return false;
        if ((clickListener == null) != (that.clickListener == null)) return false;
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
        // With base 1, no data, isLast FALSE (hash 1237) and no listener: 923521, then 28629151,
        // then 887504918, and finally 887504918 * 31 wraps to 1742848682.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("SubsOrderBindingModel_{")
                .append("data=").append(data).append(", ")
                .append("isLast=").append(isLast).append(", ")
                .append("onClick=").append(clickListener)
                .append("}")
            .append(super.toString())
            .toString();
    }

    @Override
    public SubsOrderModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public SubsOrderModel modelId(CharSequence key, CharSequence... otherKeys) {
        // Builds the same kind of id as setKeys, but returns SubsOrderModel for chaining.
        super.id(key, otherKeys);
        return this;
    }

    public SubsOrderModel data(SubsOrder data) {
        // Calls onMutation before writing, with the same effect as setDescription.
        onMutation();
        this.data = data;
        return this;
    }

    public SubsOrder data() {
        return data;
    }

    public SubsOrderModel last(Boolean isLast) {
        // Calls onMutation before writing, with the same effect as setIsPremium.
        onMutation();
        this.isLast = isLast;
        return this;
    }

    public SubsOrderModel clickListener(OnModelClickListener<SubsOrderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        // Goes through setCancelPremiumListener, so a null argument clears the listener here too.
        setCancelPremiumListener(listener);
        return this;
    }
}
