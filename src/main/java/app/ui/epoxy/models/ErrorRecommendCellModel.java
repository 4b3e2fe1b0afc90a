/*
 * An Epoxy data-binding model for the error-recommend layout whose one input is the retry click
 * listener. Either onClickListener overload sets the listener, calling onMutation first, and the
 * listener reaches the layout as binding variable 121. Binding either takes a full path that fails
 * when the layout lacks the variable, or diffs against the previous model and rebinds only on a
 * change. equals and hashCode look only at whether the listener is null, so two models with
 * different non-null listeners count as the same.
 */
package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Binds onRetry as variable 121, and setDataBindingVariables(binding, previousModel) must use the
 * same id as setDataBindingVariables(binding).
 */
public class ErrorRecommendCellModel extends DataBindingEpoxyModel implements GeneratedModel, ErrorRecommendCellModelBuilder {

    /**
     * Null means no retry handler; set it only through the onClickListener overloads so that
     * onMutation runs.
     */
    public View.OnClickListener onRetry;

    @Override
    public int getDefaultLayout() {
        return R.layout.model_error_recommend_cell;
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

    /**
     * Both overloads require a holder castable to DataBindingEpoxyModel.DataBindingHolder, else a
     * ClassCastException is thrown.
     */

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so every variable is
        // bound again through setDataBindingVariables(binding).
        if (!(previousModel instanceof ErrorRecommendCellModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ErrorRecommendCellModel that = (ErrorRecommendCellModel) previousModel;
        // Only a switch between null and non-null triggers a rebind; when one non-null listener
        // replaces another, the view keeps the listener bound from the previous model.
        if ((onRetry == null) != (that.onRetry == null)) {
            binding.setVariable(121, onRetry);
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // A false result from setVariable is treated as the layout lacking onRetry, and the bind
        // fails with IllegalStateException.
        if (!binding.setVariable(121, onRetry)) {
            throw new IllegalStateException("The attribute onRetry was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Records the state as added, which the bind hooks check later.
        addWithDebugValidation(modelCollector);
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ErrorRecommendCellModel)) return false;
        if (!super.equals(o)) return false;
        ErrorRecommendCellModel that = (ErrorRecommendCellModel) o;
        // Uses the same null test as the diff path, so models that are equal here are exactly the
        // ones the diff would not rebind.
        if ((onRetry == null) != (that.onRetry == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // Example: a superclass hash h with a listener set gives 31^5 * h + 1, and with no
        // listener 31^5 * h.
        result = 31 * result + (onRetry != null ? 1 : 0);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // Prints the listener through its own toString, followed by the superclass string.
        return "ErrorRecommendCellBindingModel_{"
                + "onRetry=" + onRetry
                + "}"
                + super.toString();
    }

    @Override
    public ErrorRecommendCellModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ErrorRecommendCellModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ErrorRecommendCellModel onClickListener(OnModelClickListener<ErrorRecommendCellModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // A null listener clears onRetry instead of being wrapped, so the null test in equals
        // treats it as unset.
        this.onRetry = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public ErrorRecommendCellModel onClickListener(View.OnClickListener listener) {
        onMutation();
        // Stores the plain listener as given, with no wrapping.
        this.onRetry = listener;
        return this;
    }
}
