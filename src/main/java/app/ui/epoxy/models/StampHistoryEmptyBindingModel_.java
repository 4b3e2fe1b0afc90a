/*
 * Epoxy data-binding model for the placeholder layout that stands in for stamp history entries. It
 * carries no fields, so binding only inflates the layout. Its equality and hash code come entirely
 * from the base model, which makes the id the only thing that tells two instances apart. The add
 * and bind hooks use the same hash check as the other stamp models.
 */
package app.ui.epoxy.models;

import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import jp.co.bravolix.openrecviewapp.R;

/**
 * Shown when the stamp history is empty (R.layout.model_stamp_history_empty). The layout has no
 * variables.
 */
public class StampHistoryEmptyBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, StampHistoryEmptyBindingModelBuilder {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hashCode at add time. Since only base state feeds that hash, a later change
        // to that state, such as the id, is what the bind hooks would catch.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Throws with this message if the base state changed between adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public StampHistoryEmptyBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public StampHistoryEmptyBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public StampHistoryEmptyBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public StampHistoryEmptyBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public StampHistoryEmptyBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public StampHistoryEmptyBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public StampHistoryEmptyBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The only thing this model gives the view; nothing is bound into it.
        return R.layout.model_stamp_history_empty;
    }

    /**
     * Left empty because there are no variables to set, unlike the stamp models, which throw when
     * a variable is missing.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another class falls back to the empty full bind, and one of this
        // class has no fields to diff, so both paths do nothing.
        if (!(previousModel instanceof StampHistoryEmptyBindingModel_)) {
            setDataBindingVariables(binding);
            return;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StampHistoryEmptyBindingModel_)) {
            return false;
        }
        // The base comparison is the whole test, so two empty models with the same id are equal
        // and Epoxy's diff sees no change on a rebuild.
        if (!super.equals(o)) {
            return false;
        }
        StampHistoryEmptyBindingModel_ that = (StampHistoryEmptyBindingModel_) o;
        return true;
    }

    @Override
    public int hashCode() {
        // Adds nothing to the base hash, which keeps it consistent with equals.
        int result = super.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "StampHistoryEmptyBindingModel_{}" + super.toString();
    }
}
