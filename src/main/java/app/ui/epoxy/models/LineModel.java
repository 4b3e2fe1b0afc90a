/*
 * Describes one list row bound through data binding to a layout that takes a single Boolean
 * visibility variable. The row is built through PlayerOptionLineModelBuilder or the chained
 * visible(Boolean). The title given to setTitle only becomes the model id, so rows differ in
 * identity by title and in content only by visible. Epoxy's order applies: addTo registers the
 * model and records its state, handlePreBind checks that state, a setDataBindingVariables overload
 * writes visible, and handlePostBind checks again.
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

public class LineModel extends DataBindingEpoxyModel  implements GeneratedModel, PlayerOptionLineModelBuilder {
    /**
     * Holds one of three states, true, false or null. A null value is bound as null and equals
     * only another null.
     */
    public Boolean visible;

    @Override
    public int getDefaultLayout() {
        return R.layout.model_player_option_line;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public PlayerOptionLineModelBuilder setVisible(Boolean isVisibleLine) {
        // onMutation runs before the write so a change made after addTo can be flagged by Epoxy's
        // validation.
        onMutation();
        this.visible = isVisibleLine;
        return this;
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // Throws because setVariable only reports a missing layout variable by returning false.
        if (!binding.setVariable(83, visible)) {
            throw new IllegalStateException("The attribute isVisibleLine was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof LineModel)) {
            this.setDataBindingVariables(binding);
        } else {
            LineModel that = (LineModel)previousModel;
            // Boolean.equals compares values, so two models that both hold true skip the rebind
            // even when they hold different Boolean objects.
            if (visible != null ? !visible.equals(that.visible) : that.visible != null) {
                // Keep this id equal to the one used in setDataBindingVariables(binding).
                binding.setVariable(83, visible);
            }

        }
    }

    /**
     * Title goes through id(CharSequence) and is kept in no field of this class.
     */
    @Override
    public PlayerOptionLineModelBuilder setTitle(CharSequence title) {
        id(title);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof LineModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            LineModel that = (LineModel)o;
            Objects.requireNonNull(that);

            // Only visible is compared here. The id and other base state were already checked by
            // super.equals above.
            if (visible != null ? !visible.equals(that.visible) : that.visible != null) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
        // Fails when visible or the id changed after addTo, because the recorded state comes from
        // hashCode.
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state after registering it, for the checks in handlePreBind and
        // handlePostBind.
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        // Five multiply-by-31 steps fold in visible last. Boolean.TRUE.hashCode() is 1231, so
        // visible true adds 1231 in the final step, while null adds 0.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (visible != null ? visible.hashCode() : 0);
        return result;
    }


    @Override
    public LineModel id(long id) {
        // Narrows the return type to LineModel so a chain can still reach visible(Boolean).
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "PlayerOptionLineBindingModel_{" + "isVisibleLine=" + visible + "}" + super.toString();
    }

    @Override
    public void handlePostBind(Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public LineModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public LineModel visible(Boolean visible) {
        // Delegates to setVisible so onMutation runs in one place, and returns the concrete
        // LineModel instead of the builder interface.
        setVisible(visible);
        return this;
    }
}
