/*
 * Describes one header row in an Epoxy list, bound through data binding to a layout that takes a
 * single title variable. A controller sets the id and title, then addTo registers the model and
 * records its state. When Epoxy binds, handlePreBind checks that recorded state, one of the
 * setDataBindingVariables overloads writes the title, and handlePostBind checks again. Both checks
 * rely on hashCode covering title, so a title written after addTo is caught.
 */
package app.ui.epoxy.models;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public class HeaderModel extends DataBindingEpoxyModel  implements GeneratedModel {

    /**
     * A null title is bound as null and counts as equal only to another null title. Set it through
     * title(String) so that onMutation runs before the write.
     */
    public String title;

    @Override
    public int getDefaultLayout() {
        // Epoxy inflates this layout for the row, so every binding variable set below must be
        // declared in it.
        return R.layout.model_player_option_header;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the inflated layout has no variable with this id. Without
        // this throw, a layout lacking the title variable would bind nothing and fail silently.
        if (!binding.setVariable(149, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * A previous model of another type gets the full bind from setDataBindingVariables(binding).
     * Otherwise title is set again only when it changed, with null matching null.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof HeaderModel)) {
            this.setDataBindingVariables(binding);
            return;
        }
        HeaderModel headerModel = (HeaderModel)previousModel;

        // Only rebind the title when it differs from the previously bound model
        if (this.title != null ? !this.title.equals(headerModel.title) : headerModel.title != null) {
            // Keep this id equal to the one used in setDataBindingVariables(binding).
            binding.setVariable(149, title);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof HeaderModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            HeaderModel that = (HeaderModel)o;
            Objects.requireNonNull(that);

            if (title != null ? !title.equals(that.title) : that.title != null) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
        // Compares the model with the state addWithDebugValidation recorded in addTo. A title
        // changed after addTo changes hashCode, so the check fails with this message.
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo runs first so the model is registered before addWithDebugValidation records
        // the state that the pre-bind and post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        // Starts from the base hash and multiplies by 31 at each of the five steps below. For
        // example, with a null title the result is super.hashCode() times 31 to the fifth power,
        // wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }


    @Override
    public HeaderModel id(long id) {
        // Returns this as HeaderModel rather than the base type, so a chain can continue to
        // title(String).
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "PlayerOptionHeaderBindingModel_{" + "title=" + title + "}" + super.toString();
    }

    @Override
    public void handlePostBind(Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder)object;
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

    }

    @Override
    public HeaderModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public HeaderModel title(String title) {
        // onMutation runs before the write so that Epoxy's usage validation can flag a change made
        // after the model was added to a controller.
        onMutation();
        this.title = title;
        return this;
    }
}
