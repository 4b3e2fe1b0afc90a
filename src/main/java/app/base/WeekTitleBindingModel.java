/*
 * Describes a week title row in an Epoxy list whose layout takes one text variable. setText stores
 * the text after onMutation(), and equals and hashCode compare it by value. The diffing bind
 * pushes the text only when it differs from the previously bound model. handlePreBind and
 * handlePostBind check that the text did not change between addTo and the end of the bind.
 */
package app.base;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public class WeekTitleBindingModel extends DataBindingEpoxyModel implements GeneratedModel, WeekTitleModelBuilder {
    /**
     * text may be null; null is bound as is, and two nulls count as equal.
     */
    public String text;

    @Override
    public void setDataBindingVariables(final ViewDataBinding binding, EpoxyModel previousModel) {
        // If the previous model is not a WeekTitleBindingModel, there is nothing to diff, so
        // setDataBindingVariables(binding) binds text in full.
        if (!(previousModel instanceof WeekTitleBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        final WeekTitleBindingModel that = (WeekTitleBindingModel) previousModel;
        // text is pushed only when it differs from the previous value, and two nulls count as
        // equal. Keep the id in step with setDataBindingVariables(binding).
        if (text != null ? !text.equals(that.text) : that.text != null) {
            binding.setVariable(144, this.text);
        }
    }

    @Override
    public int getDefaultLayout() {
        // This layout must declare the data variable with id 144, or the full bind throws.
        return R.layout.model_week_title;
    }

    @Override
    public WeekTitleModelBuilder setIdArray(CharSequence id, CharSequence[] otherIds) {
        // setIdArray is the builder interface's only id setter; a single id goes through
        // EpoxyModel's id(CharSequence).
        super.id(id, otherIds);
        return this;
    }

    @Override
    public WeekTitleModelBuilder setText(String text) {
        // onMutation() runs before the field changes, matching the other setters.
        onMutation();
        this.text = text;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WeekTitleBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        WeekTitleBindingModel that = (WeekTitleBindingModel) o;
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: with h from super and text "ab", the result is h*31^5 + 3105, because
        // "ab".hashCode() is 97*31+98. The sum wraps on int overflow.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, Object object, int position) {
        // The check throws if text changed after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // No callback runs here. Only validateStateHasNotChangedSinceAdded is called.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // Throws when binding.setVariable returns false for id 144.
        if (!binding.setVariable(144, text)) {
            throw new IllegalStateException(
                    "The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                            + "but a data variable"
                            + " of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        // Prints text, followed by EpoxyModel's own description.
        return "WeekTitleBindingModel_{"
                + "text=" + text
                + "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation ties the model to this controller for the bind-time checks.
        addWithDebugValidation(controller);
    }
}
