/*
 * Describes a title row in an Epoxy list with a text and one "more" click, laid out with the
 * linear large-title layout. It has no setters of its own, so its public fields are written
 * directly. equals, hashCode and the diffing bind compare text by value but the listener only by
 * presence. The full bind also sets the button text and button click variables to null, so its
 * layout must declare all four variables that HeaderModel uses.
 */
package app.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public class LargeTitleLinearBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
    public String text;
    public View.OnClickListener onClickMore;

    @Override
    public void setDataBindingVariables(final ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so the full bind runs,
        // and that bind also sets ids 12 and 107 to null.
        if (!(previousModel instanceof LargeTitleLinearBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        final LargeTitleLinearBindingModel that = (LargeTitleLinearBindingModel) previousModel;
        // text is pushed only when it changed, and two nulls count as equal.
        if (text != null ? !text.equals(that.text) : that.text != null) {
            binding.setVariable(144, this.text);
        }
        if (!(onClickMore == null)
                != !(that.onClickMore == null)) {
            binding.setVariable(114, this.onClickMore);
        }
    }

    @Override
    public int getDefaultLayout() {
        // The binding for this layout must accept ids 144, 12, 107 and 114, or the full bind
        // throws.
        return R.layout.model_large_title_linear;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LargeTitleLinearBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LargeTitleLinearBindingModel that = (LargeTitleLinearBindingModel) o;
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        // Listener presence alone takes part in equality, matching setDataBindingVariables(binding,
        // previousModel).
        if (!(onClickMore == null)
                != !(that.onClickMore == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: with h from super, text null and no listener, the result is h*31^8,
        // which wraps on int overflow. A set listener adds 1 at the end.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (onClickMore != null ? 1 : 0);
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
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        if (!binding.setVariable(144, text)) {
            throw new IllegalStateException(
                    "The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                            + "but a data variable"
                            + " of that name was not found in the layout.");
        }
        // This model holds neither buttonText nor onClickButton, so both are bound as null each
        // time. A layout without those variables makes the bind throw here.
        if (!binding.setVariable(12, null)) {
            throw new IllegalStateException(
                    "The attribute buttonText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                            + "but a data variable"
                            + " of that name was not found in the layout.");
        }
        if (!binding.setVariable(107, null)) {
            throw new IllegalStateException(
                    "The attribute onClickButton was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                            + "but a data variable"
                            + " of that name was not found in the layout.");
        }
        if (!binding.setVariable(114, onClickMore)) {
            throw new IllegalStateException(
                    "The attribute onClickMore was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) "
                            + "but a data variable"
                            + " of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        // Prints null for the two values this model never holds.
        return "LargeTitleLinearBindingModel_{"
                + "text=" + text
                + ", buttonText=" + null
                + ", onClickButton=" + null
                + ", onClickMore=" + onClickMore
                + "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation ties the model to this controller for the checks in handlePreBind
        // and handlePostBind.
        addWithDebugValidation(controller);
    }
}
