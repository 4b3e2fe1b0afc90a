/*
 * Describes one selectable interval row in an Epoxy list, binding an Integer interval, a checked
 * flag and a click listener to three layout variables. Callers chain interval, isSelected and
 * onClick, and onClick wraps the model click listener in a View.OnClickListener. addTo registers
 * the model and records its state, which handlePreBind and handlePostBind compare against during
 * binding. The diffing overload of setDataBindingVariables rewrites interval and checked only when
 * they changed, and rewrites the listener only when its presence changed.
 */
package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.EpoxyModel;

public class SkipOptionModel extends DataBindingEpoxyModel  implements GeneratedModel, PlayerOptionSkipModelBuilder {
    /**
     * Holds a number or null. A null value binds null and matches only another null.
     */
    public Integer interval;

    /**
     * Holds true, false or null and is set through isSelected(Boolean).
     */
    public Boolean checked;

    /**
     * Holds the wrapper stored by setListener. setListener always writes a new non-null object, so
     * only whether the field is set takes part in comparisons.
     */
    public View.OnClickListener listener;

    @Override
    public int getDefaultLayout() {
        return R.layout.model_player_option_skip;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // The ids 51 and 86 are also used by QualityOptionModel for checked and listener, so each
        // layout must declare those variables under the same ids.
        if (!binding.setVariable(48, interval)) {
            throw new IllegalStateException("The attribute interval was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(51, checked)) {
            throw new IllegalStateException("The attribute isChecked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * A previous model of another type gets the full bind from setDataBindingVariables(binding).
     * Otherwise interval and checked are set again only when their values differ. Integer.equals
     * compares values, so separate Integer objects holding the same number count as unchanged.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof SkipOptionModel)) {
            this.setDataBindingVariables(binding);
        } else {
            SkipOptionModel that = (SkipOptionModel)previousModel;
            if (interval != null ? !interval.equals(that.interval) : that.interval != null) {
                binding.setVariable(48, interval);
            }

            if (checked != null ? !checked.equals(that.checked) : that.checked != null) {
                binding.setVariable(51, checked);
            }

            // Listeners are compared only by whether one is set
            if ((this.listener == null) != (that.listener == null)) {
                // For example, if a listener was absent before and is set now, it is bound. If
                // both sides have one, the view keeps the previous model's wrapper.
                binding.setVariable(86, this.listener);
            }

        }
    }

    public PlayerOptionSkipModelBuilder setListener(OnModelClickListener<SkipOptionModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // A new wrapper is created on each call, so wrapper identity differs between builds even
        // for the same listener.
        this.listener  = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SkipOptionModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            SkipOptionModel that = (SkipOptionModel)o;
            Objects.requireNonNull(that);

            if (interval != null ? !interval.equals(that.interval) : that.interval != null) {
                return false;
            } else if (checked != null ? !checked.equals(that.checked) : that.checked != null) {
                return false;
            } else {
                // Listener presence must match on both sides, in step with the diffing overload
                // and hashCode.
                return !((this.listener == null) != (that.listener == null));
            }
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
        // Fails when interval, checked, listener presence or the id changed after addTo, because
        // each of them feeds hashCode.
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records state after registering the model, for the bind-time checks.
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Integer.hashCode is the value itself, so interval 10 adds 10 at this step and a null
        // interval adds 0.
        result = 31 * result + (this.interval != null ? this.interval.hashCode() : 0);
        result = 31 * result + (this.checked != null ? this.checked.hashCode() : 0);
        // Adds 1 when a listener is present and 0 when it is absent, so any two non-null listeners
        // hash alike.
        result = 31 * result + (this.listener != null ? 1 : 0);
        return result;
    }


    @Override
    public SkipOptionModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "PlayerOptionSkipBindingModel_{" + "interval=" + interval + ", isChecked=" + checked + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public void handlePostBind(Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder)object;
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SkipOptionModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public SkipOptionModel interval(Integer interval) {
        onMutation();
        // onMutation runs before the write so validation can flag a change made after addTo.
        this.interval = interval;
        return this;
    }

    public Integer interval() {
        // Reads the field without calling onMutation, so calling it after addTo does not disturb
        // validation.
        return interval;
    }

    public SkipOptionModel isSelected(Boolean checked) {
        onMutation();
        // Sets the field bound as the checked variable, after onMutation.
        this.checked = checked;
        return this;
    }

    public SkipOptionModel onClick(OnModelClickListener<SkipOptionModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        // Returns the model instead of the builder type, so a chain can continue after setting the
        // listener.
        setListener(listener);
        return this;
    }
}
