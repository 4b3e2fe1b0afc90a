/*
 * An Epoxy data-binding model for the loading-recommend layout that binds no variables and carries
 * only an optional bound callback. onBind stores the callback after onMutation, and handlePostBind
 * invokes it once the view is bound. The validation checks around binding require the model to
 * stay unchanged from addTo on. Equality and hashing add only whether the callback is null to the
 * superclass state.
 */
package app.ui.epoxy.models;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Only onBind is a field; there are no binding variables, so both setDataBindingVariables overloads
 * bind nothing.
 */
public class LoadingRecommendCellModel extends DataBindingEpoxyModel implements GeneratedModel, LoadingRecommendCellModelBuilder {
    /**
     * Null by default, in which case handlePostBind skips the callback.
     */
    public OnModelBoundListener<LoadingRecommendCellModel, DataBindingEpoxyModel.DataBindingHolder> onBind;

    @Override
    public int getDefaultLayout() {
        return R.layout.model_loading_recommend_cell;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder1 = (DataBindingEpoxyModel.DataBindingHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder1 = (DataBindingEpoxyModel.DataBindingHolder) holder;
        // The field is read once into a local, so the null test and the call use the same
        // reference.
        OnModelBoundListener<LoadingRecommendCellModel, DataBindingEpoxyModel.DataBindingHolder> onBind = this.onBind;
        if (onBind != null) {
            // The callback runs before validateStateHasNotChangedSinceAdded, with this model, the
            // holder and the position passed in.
            onBind.onModelBound(this, holder1, position);
        }
        // A callback that changes this model makes this check fail, because the hash no longer
        // matches the one recorded at addTo.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Both branches bind nothing, as this model gives the layout no variables.
        if (!(previousModel instanceof LoadingRecommendCellModel)) {
            return;
        }
        LoadingRecommendCellModel that = (LoadingRecommendCellModel) previousModel;
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LoadingRecommendCellModel)) return false;
        if (!super.equals(o)) return false;
        LoadingRecommendCellModel that = (LoadingRecommendCellModel) o;
        if ((onBind == null) != (that.onBind == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The null flag enters first, followed by three more multiplications: a superclass hash h
        // with a callback set gives 31^4 * h + 31^3.
        result = 31 * result + (onBind != null ? 1 : 0);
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
        return "LoadingRecommendCellBindingModel_{}"
                + super.toString();
    }

    @Override
    public LoadingRecommendCellModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LoadingRecommendCellModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public LoadingRecommendCellModel onBind(OnModelBoundListener<LoadingRecommendCellModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // Passing null removes the callback.
        this.onBind = listener;
        return this;
    }
}
