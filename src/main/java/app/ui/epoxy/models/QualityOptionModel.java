/*
 * Describes one selectable quality row in an Epoxy list, binding a Quality value, a checked flag
 * and a click listener to three layout variables. Callers chain quality, isSelected and onClick,
 * and onClick wraps the model click listener in a View.OnClickListener. addTo then registers the
 * model and records its state, which handlePreBind and handlePostBind check during binding. The
 * diffing overload of setDataBindingVariables rewrites only variables that changed against the
 * previously bound model. Listeners enter equals, hashCode and diffing only by presence, so
 * swapping one listener for another does not rebind it.
 */
package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.player.option.PlayerOptionViewData.QualityOption.Quality;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.EpoxyModel;

public class QualityOptionModel extends DataBindingEpoxyModel  implements GeneratedModel, PlayerOptionQualityModelBuilder {

    @Override
    public int getDefaultLayout() {
        // Epoxy inflates this layout for the row, so it must declare all three variables set
        // below.
        return R.layout.model_player_option_quality;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    /**
     * Compared with Quality.equals in both diffing and equals. A null value binds null and matches
     * only null.
     */
    public Quality quality;

    /**
     * Holds true, false or null and is set through isSelected(Boolean). Boolean.equals decides
     * whether it is rebound.
     */
    public Boolean checked;

    /**
     * Holds the wrapper built by setListener. setListener always stores a new non-null object, so
     * a null here means no listener was set through it.
     */
    public View.OnClickListener listener;

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // Variables are set in the order quality, checked, listener. A layout missing a later
        // variable throws only after the earlier ones have already been set.
        if (!binding.setVariable(129, quality)) {
            throw new IllegalStateException("The attribute quality was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(51, checked)) {
            throw new IllegalStateException("The attribute isChecked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * A previous model of another type gets the full bind from setDataBindingVariables(binding).
     * Otherwise quality and checked are set again only when they changed, with null matching null.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof QualityOptionModel)) {
            this.setDataBindingVariables(binding);
        } else {
            QualityOptionModel that = (QualityOptionModel)previousModel;
            if (quality != null ? !quality.equals(that.quality) : that.quality != null) {
                binding.setVariable(129, quality);
            }

            if (checked != null ? !checked.equals(that.checked) : that.checked != null) {
                binding.setVariable(51, checked);
            }

            // Listeners are compared only by whether one is set
            if ((this.listener == null) != (that.listener == null)) {
                // For example, if the previous model had no listener and this one has one, the
                // wrapper is bound. If both have one, nothing is bound and the view keeps the
                // previous model's wrapper.
                binding.setVariable(86, this.listener);
            }

        }
    }

    public PlayerOptionQualityModelBuilder setListener(OnModelClickListener<QualityOptionModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // Wrapping turns the Epoxy model click listener into a View.OnClickListener that the
        // layout variable can take. A fresh wrapper is created on every call.
        this.listener  = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof QualityOptionModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            QualityOptionModel that = (QualityOptionModel)o;
            Objects.requireNonNull(that);

            if (quality != null ? !quality.equals(that.quality) : that.quality != null) {
                return false;
            } else if (checked != null ? !checked.equals(that.checked) : that.checked != null) {
                return false;
            } else {
                // Listeners count as equal when both are null or both are non-null, matching
                // setDataBindingVariables(binding, previousModel) and hashCode.
                return !((this.listener == null) != (that.listener == null));
            }
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
        // Fails when quality, checked, listener presence or the id changed after addTo, since all
        // of them feed hashCode.
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records state after registering, so that the bind-time checks have a value to compare
        // against.
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        // quality and checked add their own hashes, while listener adds 1 when present and 0 when
        // absent. Two models that differ only in which listener they carry therefore hash alike,
        // in step with equals.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (this.quality != null ? this.quality.hashCode() : 0);
        result = 31 * result + (this.checked != null ? this.checked.hashCode() : 0);
        result = 31 * result + (this.listener != null ? 1 : 0);
        return result;
    }


    @Override
    public QualityOptionModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "PlayerOptionQualityBindingModel_{" + "quality=" + quality + ", isChecked=" + checked + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public void handlePostBind(Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder)object;
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public QualityOptionModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public QualityOptionModel quality(Quality quality) {
        onMutation();
        // onMutation above runs before the write, so a change after addTo can be flagged by
        // validation.
        this.quality = quality;
        return this;
    }

    /**
     * Reads the field without calling onMutation, so calling it after addTo does not disturb
     * validation.
     */
    public Quality quality() {
        return quality;
    }

    public QualityOptionModel isSelected(Boolean checked) {
        onMutation();
        // Sets the field bound as the checked variable; onMutation runs first for validation.
        this.checked = checked;
        return this;
    }

    public QualityOptionModel onClick(OnModelClickListener<QualityOptionModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        // Routes through setListener so that the wrapping and onMutation happen in one place, and
        // returns the model so the chain continues.
        setListener(listener);
        return this;
    }
}
