package app.base;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Loading row whose only field is callback. Its presence alone takes part in equals and hashCode.
 */
public class LoadingMoreModel extends DataBindingEpoxyModel implements GeneratedModel, LoadingModelBuilder {
    /**
     * The builder has no setter for callback, so it is assigned directly.
     */
    public OnModelBoundListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> callback;

    @Override
    public void setDataBindingVariables(final ViewDataBinding binding, EpoxyModel previousModel) {
        // setDataBindingVariables(binding) binds nothing, so no call is needed for other types. A
        // same-type previous model has nothing to compare.
        if (!(previousModel instanceof LoadingMoreModel)) {
            return;
        }
        final LoadingMoreModel that = (LoadingMoreModel) previousModel;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_loading;
    }

    @Override
    public LoadingModelBuilder setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoadingMoreModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoadingMoreModel that = (LoadingMoreModel) o;
        if (callback == null != (((LoadingMoreModel) o).callback == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With super hash 0 and callback set, the result is 31^3 = 29791.
        result = 31 * result + (callback != null ? 1 : 0);
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // The callback fires before validateStateHasNotChangedSinceAdded, with the holder cast to
        // DataBindingEpoxyModel.DataBindingHolder. Any other holder type throws ClassCastException.
        if (callback != null) {
            callback.onModelBound(this, (DataBindingEpoxyModel.DataBindingHolder) object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        return "LoadingBindingModel_{"
                + "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    // The layout has no data binding variables to set.
    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
    }
}
