/*
 * An Epoxy data-binding model for the stamp group header layout that binds a StampGroupDetail, a
 * Boolean appeal flag and an appeal button listener. stampGroup, visibleAppeal and both
 * appealClickListener overloads assign after onMutation. Binding either pushes all three variables
 * on the full path, failing at the first one the layout lacks, or diffs against the previous
 * model. The diff rebinds data and the flag when they are not equal, and the listener only when
 * its null state changes. equals and hashCode apply the same tests, and spanSizeOverride passes a
 * grid span callback to the superclass.
 */
package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.channel.state.StampGroupDetail;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Binds data as 22, visibleAppeal as 157 and onClickButton as 107; each id must match between
 * setDataBindingVariables(binding, previousModel) and setDataBindingVariables(binding).
 */
public class StampGroupHeaderModel extends DataBindingEpoxyModel implements GeneratedModel, StampGroupHeaderModelBuilder {

    /**
     * Set by stampGroup and compared with equals.
     */
    public StampGroupDetail data;
    /**
     * A boxed Boolean, so null is a third state distinct from false, and a null value is bound as
     * null.
     */
    public Boolean visibleAppeal;
    /**
     * Only its null state is compared.
     */
    public View.OnClickListener onClickButton;

    @Override
    public int getDefaultLayout() {
        return R.layout.model_stamp_group_header;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder1 = (DataBindingEpoxyModel.DataBindingHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder1 = (DataBindingEpoxyModel.DataBindingHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof StampGroupHeaderModel)) {
            setDataBindingVariables(binding);
            return;
        }
        StampGroupHeaderModel that = (StampGroupHeaderModel) previousModel;
        if (data != null ? !data.equals(that.data) : that.data != null) {
            binding.setVariable(22, data);
        }
        // Example: null before and Boolean.FALSE now counts as a change, so the flag is set to
        // false.
        if (visibleAppeal != null ? !visibleAppeal.equals(that.visibleAppeal) : that.visibleAppeal != null) {
            binding.setVariable(157, visibleAppeal);
        }
        // A non-null listener swapped for another non-null one is not rebound.
        if ((onClickButton == null) != (that.onClickButton == null)) {
            binding.setVariable(107, onClickButton);
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // The order is data, visibleAppeal, onClickButton; the first missing variable throws, and
        // the variables after it are not set.
        if (!binding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(157, visibleAppeal)) {
            throw new IllegalStateException("The attribute visibleAppeal was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(107, onClickButton)) {
            throw new IllegalStateException("The attribute onClickButton was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StampGroupHeaderModel)) return false;
        if (!super.equals(o)) return false;
        StampGroupHeaderModel that = (StampGroupHeaderModel) o;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        if (visibleAppeal != null ? !visibleAppeal.equals(that.visibleAppeal) : that.visibleAppeal != null) return false;
        if ((onClickButton == null) != (that.onClickButton == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (visibleAppeal != null ? visibleAppeal.hashCode() : 0);
        // Example: a superclass hash h, a data hash d, a flag hash f and a listener give 31^7 * h
        // + 31^2 * d + 31 * f + 1.
        result = 31 * result + (onClickButton != null ? 1 : 0);
        return result;
    }

    @Override
    public StampGroupHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "StampGroupHeaderBindingModel_{"
                + "data=" + data
                + ", visibleAppeal=" + visibleAppeal
                + ", onClickButton=" + onClickButton
                + "}"
                + super.toString();
    }

    @Override
    public StampGroupHeaderModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public StampGroupHeaderModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public StampGroupHeaderModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public StampGroupHeaderModel stampGroup(StampGroupDetail data) {
        // Stores the detail in the data field, which is bound as variable 22.
        onMutation();
        this.data = data;
        return this;
    }

    @Override
    public StampGroupHeaderModel visibleAppeal(Boolean visibleAppeal) {
        onMutation();
        this.visibleAppeal = visibleAppeal;
        return this;
    }

    @Override
    public StampGroupHeaderModel appealClickListener(OnModelClickListener<StampGroupHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // A null callback clears the listener; otherwise a new wrapper is stored.
        this.onClickButton = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public StampGroupHeaderModel appealClickListener(View.OnClickListener listener) {
        onMutation();
        // The plain listener is stored unwrapped.
        this.onClickButton = listener;
        return this;
    }

    @Override
    public StampGroupHeaderModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        // Returns this typed as the model, so chaining keeps the model type.
        super.spanSizeOverride(callback);
        return this;
    }
}
