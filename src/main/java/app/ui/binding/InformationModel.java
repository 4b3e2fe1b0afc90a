/*
 * Models an information row, binding an Information value and a click listener into the
 * model_information layout. The information and clickListener setters call onMutation before
 * writing the public fields, and addTo then registers the model and records its state. Binding
 * writes the listener first and then the data. After an earlier InformationModel, it rewrites each
 * only if it changed: data by equals, the listener by null-ness. equals and hashCode apply the
 * same two rules in that order.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import app.timeline2.Information;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class InformationModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * When set through clickListener, this is either null or a WrappedEpoxyModelClickListener.
     */
    public View.OnClickListener listener;
    public Information data;

    @Override
    public int getDefaultLayout() {
        return R.layout.model_information;
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Checked before data, so a layout missing both variables reports the listener first.
        if (!dataBinding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // With no earlier InformationModel to diff against, both variables are written.
        if (!(previousModel instanceof InformationModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        InformationModel that = (InformationModel) previousModel;
        // Fires only when one listener is null and the other is not.
        if (listener == null != (that.listener == null)) {
            dataBinding.setVariable(86, listener);
        }
        // Handles null on either side: two nulls or two equal values skip the write.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(22, data);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public InformationModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder overrideCallback, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InformationModel)) return false;
        if (!super.equals(o)) return false;
        InformationModel that = (InformationModel) o;
        if (listener == null != (that.listener == null)) return false;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listener comes before data here. With a base hash of 0, a listener set and a data hash
        // of 4, the result is 1*31 + 4 = 35.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints under the label InformationBindingModel_, listener first, and then appends the
        // base model's string.
        return new StringBuilder("InformationBindingModel_{")
                .append("listener=").append(listener).append(", ")
                .append("data=").append(data)
                .append("}")
                .append(super.toString())
                .toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state the pre- and post-bind checks compare with.
        addWithDebugValidation(controller);
    }

    @Override
    public InformationModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public InformationModel id(Number... ids) {
        // Passes all the numbers on as the id and returns this class for chaining.
        super.id(ids);
        return this;
    }

    public InformationModel information(Information data) {
        onMutation();
        this.data = data;
        return this;
    }

    /**
     * Returns the same field that information writes.
     */
    public Information data() {
        return data;
    }

    public InformationModel clickListener(OnModelClickListener<InformationModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // A null argument clears the listener; otherwise it is wrapped so the layout receives a
        // View.OnClickListener.
        this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }
}
