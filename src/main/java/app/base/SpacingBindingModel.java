/*
 * Describes a blank spacer row in an Epoxy list whose layout takes one Float height variable.
 * weight, height and spacingHeight all store that height after onMutation(), and onBind stores a
 * callback that handlePostBind runs at each bind. equals and hashCode compare height by value but
 * the callback only by presence. The diffing bind pushes height only when it changed.
 */
package app.base;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyModel;

public class SpacingBindingModel extends DataBindingEpoxyModel implements GeneratedModel, ContentModelBuilder {
    /**
     * The callback is never bound to the layout; only handlePostBind reads it.
     */
    public OnModelBoundListener<SpacingBindingModel, DataBindingEpoxyModel.DataBindingHolder> callback;
    /**
     * height may be null; two nulls count as equal in equals and in the diffing bind.
     */
    public Float height;

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // A false result from binding.setVariable aborts the bind with the message below. The
        // layout must declare the variable that uses id 40.
        if (!binding.setVariable(40, height)) {
            throw new IllegalStateException(
                    "The attribute height was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                            + "but a data variable"
                            + " of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(final ViewDataBinding binding, EpoxyModel previousModel) {
        // If the previous model is of any other type, there is nothing to diff against, so
        // setDataBindingVariables(binding) binds every value.
        if (!(previousModel instanceof SpacingBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        final SpacingBindingModel that = (SpacingBindingModel) previousModel;
        // This is a null-safe comparison: height is pushed only when it differs, and two nulls
        // count as equal. The id must stay the same as in setDataBindingVariables(binding).
        if (height != null ? !height.equals(that.height) : that.height != null) {
            binding.setVariable(40, this.height);
        }
    }

    @Override
    public int getDefaultLayout() {
        // This layout must declare the data variable with id 40.
        return R.layout.model_spacing;
    }

    @Override
    public SpacingBindingModel id(CharSequence id) {
        // Returns SpacingBindingModel, while idVarargs returns ContentModelBuilder for the same
        // kind of id call.
        super.id(id);
        return this;
    }

    @Override
    public ContentModelBuilder idVarargs(CharSequence id, CharSequence[] otherIds) {
        super.id(id, otherIds);
        return this;
    }

    @Override
    public ContentModelBuilder weight(Float height) {
        // onMutation() runs before the field changes, as in every other setter in these models.
        onMutation();
        this.height = height;
        return this;
    }

    @Override
    public SpacingBindingModel id(CharSequence id, CharSequence... otherIds) {
        super.id(id, otherIds);
        return this;
    }

    @Override
    public ContentModelBuilder height(Float height) {
        // height and spacingHeight forward to weight, so all three share its onMutation() call and
        // the field it writes.
        return weight(height);
    }

    @Override
    public ContentModelBuilder spacingHeight(Float height) {
        return weight(height);
    }

    @Override
    public SpacingBindingModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public ContentModelBuilder onBind(OnModelBoundListener<SpacingBindingModel, DataBindingEpoxyModel.DataBindingHolder> callback) {
        onMutation();
        // Any non-null callback makes this model differ from one without a callback, through
        // equals and hashCode.
        this.callback = callback;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SpacingBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SpacingBindingModel that = (SpacingBindingModel) o;
        // Two different non-null callbacks count as equal here.
        if (callback == null != (((SpacingBindingModel) o).callback == null)) {
            return false;
        }
        if (height != null ? !height.equals(that.height) : that.height != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: with h from super, a callback set and height null, the result is h*31^5
        // + 31^4, which is h*28629151 + 923521, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (callback != null ? 1 : 0);
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (height != null ? height.hashCode() : 0);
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
        // The callback runs before validateStateHasNotChangedSinceAdded, with the holder cast to
        // DataBindingEpoxyModel.DataBindingHolder. A holder of any other type throws
        // ClassCastException.
        if (callback != null) {
            callback.onModelBound(this, (DataBindingEpoxyModel.DataBindingHolder) object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        // Prints height but not the callback.
        return "SpacingBindingModel_{"
                + "height=" + height
                + "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation ties the model to this controller for the bind-time checks.
        addWithDebugValidation(controller);
    }
}
