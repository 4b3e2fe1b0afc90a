/*
 * Epoxy data-binding model that carries one StampDetail and one click listener into the cell
 * layout. A controller sets the fields through the chained setters and adds the model with addTo,
 * and then Epoxy binds it. The full setDataBindingVariables pushes both variables, while the
 * diffing overload pushes only what changed against the previous model. equals and hashCode decide
 * what counts as a change, and the pre- and post-bind hooks use that hash to detect edits made
 * after the model was added.
 */
package app.ui.epoxy.models;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.channel.state.StampDetail;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import jp.co.bravolix.openrecviewapp.R;

/**
 * One stamp of a stamp group or of the stamp history: the stamp cell (model_stamp_group_item) in the
 * clickable frame of R.layout.model_stamp_selector_cell, whose binding takes the stamp and the click.
 */
public class StampGroupItemBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, StampGroupItemBindingModelBuilder {
    /**
     * Compared with StampDetail's own equals in both the diff bind and equals, so that method
     * decides whether the stamp is rebound; null is allowed and bound as is.
     */
    private StampDetail stampDetail;
    /**
     * Holds either a plain listener or the wrapper built from an OnModelClickListener; only
     * whether it is null takes part in equals, hashCode and the diff bind.
     */
    private View.OnClickListener onClick;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's hashCode at the moment it is added, which the bind hooks later
        // compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Compares the current hashCode with the one recorded by addTo; a difference, such as a
        // stampDetail set after adding, throws with this message and the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Runs the same check after binding, which catches a field changed while the variables
        // were being set.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public StampGroupItemBindingModel_ stampDetail(StampDetail stampDetail) {
        // Called before the assignment so that Epoxy can refuse the change when the model has
        // already been added to a controller.
        onMutation();
        this.stampDetail = stampDetail;
        return this;
    }

    public StampDetail stampDetail() {
        return stampDetail;
    }

    /**
     * Set a click listener that will provide the parent view, model, and position of the clicked view.
     * This will clear the normal View.OnClickListener if one has been set
     */
    public StampGroupItemBindingModel_ onClick(OnModelClickListener<StampGroupItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClick) {
        onMutation();
        // A null argument clears the field instead of being wrapped, so the layout receives null
        // rather than a wrapper around nothing.
        if (onClick == null) {
            this.onClick = null;
        } else {
            this.onClick = new WrappedEpoxyModelClickListener(onClick);
        }
        return this;
    }

    public StampGroupItemBindingModel_ onClick(View.OnClickListener onClick) {
        // Replaces any wrapped listener from the other overload, just as that overload replaces
        // this one.
        onMutation();
        this.onClick = onClick;
        return this;
    }

    public View.OnClickListener onClick() {
        return onClick;
    }

    @Override
    public StampGroupItemBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public StampGroupItemBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public StampGroupItemBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public StampGroupItemBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public StampGroupItemBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public StampGroupItemBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public StampGroupItemBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Both variables set in setDataBindingVariables must exist in this layout's binding, or
        // the full bind throws.
        return R.layout.model_stamp_selector_cell;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the binding declares no variable with that id. That turns
        // a model/layout mismatch into an immediate exception instead of a cell bound without its
        // stamp.
        if (!binding.setVariable(22, stampDetail)) {
            throw new IllegalStateException("The attribute stampDetail was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(105, onClick)) {
            throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another class gives no fields to compare against, so everything is
        // bound in full.
        if (!(previousModel instanceof StampGroupItemBindingModel_)) {
            setDataBindingVariables(binding);
            return;
        }
        StampGroupItemBindingModel_ that = (StampGroupItemBindingModel_) previousModel;
        // Rebinds the stamp only when it differs by equals. For example, a rebuild that produces
        // an equal StampDetail leaves the view untouched.
        if (stampDetail != null ? !stampDetail.equals(that.stampDetail) : that.stampDetail != null) {
            binding.setVariable(22, stampDetail);
        }
        // Only a change between set and unset rebinds the listener, matching equals, which also
        // ignores which listener object is set.
        if ((onClick == null) != (that.onClick == null)) {
            binding.setVariable(105, onClick);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StampGroupItemBindingModel_)) {
            return false;
        }
        // The base comparison covers the base model's state, such as the id, so models with
        // different ids are never equal.
        if (!super.equals(o)) {
            return false;
        }
        StampGroupItemBindingModel_ that = (StampGroupItemBindingModel_) o;
        if (stampDetail != null ? !stampDetail.equals(that.stampDetail) : that.stampDetail != null) {
            return false;
        }
        // Compares presence only: two models with different non-null listeners are equal, so a
        // fresh listener object on each rebuild does not count as a change.
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (stampDetail != null ? stampDetail.hashCode() : 0);
        // Using 1 or 0 mirrors the presence-only rule in equals, so equal models keep equal hash
        // codes; the debug bind checks compare these hashes.
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StampGroupItemBindingModel_{stampDetail=" + stampDetail + ", onClick=" + onClick + "}" + super.toString();
    }
}
