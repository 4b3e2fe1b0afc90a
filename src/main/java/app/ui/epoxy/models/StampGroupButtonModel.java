/*
 * An Epoxy data-binding model for the stamp group button layout that binds a click listener and a
 * StampGroupViewData. setOnClick wraps a model click callback and setData stores the data, each
 * after onMutation, while setId and the id overloads set the id and data() reads the data back.
 * Binding either takes the full path, setting onClick then data and failing if the layout lacks
 * either, or diffs against the previous model. equals and hashCode use the same tests as the diff,
 * so equal models cause no rebinds.
 */
package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.stamp.selector.fragment.StampGroupViewData;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Binds onClick as variable 105 and data as variable 22; setDataBindingVariables(binding,
 * previousModel) and setDataBindingVariables(binding) must use the same id for each attribute.
 */
public class StampGroupButtonModel extends DataBindingEpoxyModel implements GeneratedModel, StampGroupButtonModelBuilder {

    /**
     * Only null versus non-null matters to equals, hashCode and the diff.
     */
    public View.OnClickListener onClick;
    /**
     * Compared with equals, and its hashCode feeds the model hash.
     */
    public StampGroupViewData data;

    @Override
    public int getDefaultLayout() {
        return R.layout.model_stamp_group_button;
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
        // A previous model that is null or of another type sends binding through the full path.
        if (!(previousModel instanceof StampGroupButtonModel)) {
            setDataBindingVariables(binding);
            return;
        }
        StampGroupButtonModel that = (StampGroupButtonModel) previousModel;
        // A new non-null listener that replaces an old one is not rebound.
        if ((onClick == null) != (that.onClick == null)) {
            binding.setVariable(105, onClick);
        }
        if (data != null ? !data.equals(that.data) : that.data != null) {
            binding.setVariable(22, data);
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // onClick is set first, so a layout missing it throws before data is tried.
        if (!binding.setVariable(105, onClick)) {
            throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * Calls super.id directly, with the same effect as the id(long) override, but returns this
     * typed as the builder.
     */
    @Override
    public StampGroupButtonModelBuilder setId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Binding model attribute.
     */
    @Override
    public StampGroupButtonModelBuilder setOnClick(OnModelClickListener<StampGroupButtonModel, DataBindingEpoxyModel.DataBindingHolder> onClick) {
        onMutation();
        // Stores a new WrappedEpoxyModelClickListener for a non-null argument, and null otherwise
        // so that equals and setDataBindingVariables(binding, previousModel) treat it as cleared.
        if (onClick == null) {
            this.onClick = null;
        } else {
            this.onClick = new WrappedEpoxyModelClickListener<>(onClick);
        }
        return this;
    }

    /**
     * Binding model attribute.
     */
    @Override
    public StampGroupButtonModel setData(StampGroupViewData data) {
        onMutation();
        // Unlike setOnClick, this returns StampGroupButtonModel, which still satisfies the
        // builder's return type.
        this.data = data;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StampGroupButtonModel)) return false;
        if (!super.equals(o)) return false;
        StampGroupButtonModel that = (StampGroupButtonModel) o;
        if ((onClick == null) != (that.onClick == null)) return false;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result + (onClick != null ? 1 : 0);
        // Example: a superclass hash h, a listener set and a data hash d give 31^6 * h + 31 + d.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public StampGroupButtonModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "StampGroupButtonBindingModel_{"
                + "onClick=" + onClick
                + ", data=" + data
                + "}"
                + super.toString();
    }

    @Override
    public StampGroupButtonModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public StampGroupButtonModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public StampGroupButtonModel onClick(OnModelClickListener<StampGroupButtonModel, DataBindingEpoxyModel.DataBindingHolder> onClick) {
        // Forwards to setOnClick, so the wrapping and the onMutation call happen there.
        setOnClick(onClick);
        return this;
    }

    public StampGroupViewData data() {
        // Returns the current field, which may be null.
        return data;
    }
}
