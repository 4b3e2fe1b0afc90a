/*
 * Describes a full-size loading row in an Epoxy list that carries no data of its own. It has no
 * fields, so two models of this type differ only in what EpoxyModel itself compares, and neither
 * bind method touches the binding.
 */
package app.base;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public class LoadingFullBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
    @Override
    public void setDataBindingVariables(final ViewDataBinding binding, EpoxyModel previousModel) {
        // Both branches end without setting anything, because there are no fields to compare after
        // the cast.
        if (!(previousModel instanceof LoadingFullBindingModel)) {
            return;
        }
        final LoadingFullBindingModel that = (LoadingFullBindingModel) previousModel;
    }

    @Override
    public int getDefaultLayout() {
        // This layout needs no data variables, since nothing is ever bound to it.
        return R.layout.model_loading_full;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoadingFullBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoadingFullBindingModel that = (LoadingFullBindingModel) o;
        return true;
    }

    @Override
    public int hashCode() {
        // The four zero steps leave super.hashCode() multiplied by 31^4, wrapped to int, so the
        // hash depends only on EpoxyModel's state.
        int result = super.hashCode();
        result = 31 * result + 0;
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
        // The recorded state here is only EpoxyModel's own, such as the id.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        return "LoadingFullBindingModel_{"
                + "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation ties the model to this controller for the state checks made at
        // bind time.
        addWithDebugValidation(controller);
    }

    // The layout has no data binding variables to set.
    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
    }
}
