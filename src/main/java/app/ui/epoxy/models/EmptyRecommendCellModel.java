/*
 * An Epoxy data-binding model that inflates the empty-recommend layout and binds no variables. Its
 * only settable input is the id, given through setTitle or the id overloads, so equality and
 * hashing come from the superclass state alone. addTo registers the model with a controller and
 * records its state, and the pre-bind and post-bind hooks then check that this state has not
 * changed.
 */
package app.ui.epoxy.models;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Layout-only model with no binding variables, so setDataBindingVariables(binding) binds nothing
 * and equality rests only on the superclass state.
 */
public class EmptyRecommendCellModel extends DataBindingEpoxyModel implements GeneratedModel, EmptyRecommendCellModelBuilder {

    @Override
    public int getDefaultLayout() {
        return R.layout.model_empty_recommend_cell;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder1 = (DataBindingEpoxyModel.DataBindingHolder) holder;
        // Epoxy throws here when the hash recorded at addTo differs from the current one, so the
        // model must not be changed after it is added.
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
        // Neither branch binds anything, because there are no variables to compare or set.
        if (!(previousModel instanceof EmptyRecommendCellModel)) {
            return;
        }
        EmptyRecommendCellModel that = (EmptyRecommendCellModel) previousModel;
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Runs after super.addTo so the debug snapshot holds the state as added; handlePreBind and
        // handlePostBind later compare against it.
        addWithDebugValidation(modelCollector);
    }

    /**
     * The title goes to id(CharSequence), not to a field of this class, and the same instance is
     * returned for chaining.
     */
    @Override
    public EmptyRecommendCellModelBuilder setTitle(CharSequence title) {
        id(title);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EmptyRecommendCellModel)) return false;
        if (!super.equals(o)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With no fields of its own, each step only multiplies by 31, so a superclass hash h gives
        // 31^4 * h, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // The label is fixed text followed by the superclass string, since there are no fields to
        // print.
        return "EmptyRecommendCellBindingModel_{}"
                + super.toString();
    }

    @Override
    public EmptyRecommendCellModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EmptyRecommendCellModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }
}
