/*
 * Epoxy model for the spinner row of the recommendations list. It binds three layout variables:
 * the entry list, the selected position and the selection callback. Setters call onMutation before
 * storing, so Epoxy's debug checks can catch changes made after the model was added to a
 * controller. A first bind sets every variable and throws if the layout lacks one. A rebind
 * against an earlier spinner model sets only the values that differ, using the same comparison
 * rule as equals and hashCode.
 */
package app.ui.epoxy.models;

import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import java.util.ArrayList;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.TextSpinner;

/**
 * Spinner row that picks which recommendations are shown (R.layout.model_movie_recommend_spinner).
 */
public class MovieRecommendSpinnerBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, MovieRecommendSpinnerBindingModelBuilder {
    /**
     * Held by reference, so editing the list after passing it in also changes equals, hashCode and
     * what the next bind sees.
     */
    private ArrayList<String> entries;
    /**
     * May be null; null is compared and bound like any other value.
     */
    private Integer selectedItemPosition;
    /**
     * Only whether this is set matters to equals, hashCode and rebinding, not which instance it
     * is.
     */
    private TextSpinner.SelectionListener onSelected;

    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model to the controller, then records it for the debug checks run by the bind
        // hooks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Raises an error with this message if the model changed between being added and being
        // bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Repeats the check after binding, to catch changes made during the bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public MovieRecommendSpinnerBindingModel_ entries(ArrayList<String> entries) {
        // onMutation runs before the assignment, so a change to a model that was already added is
        // flagged before the field moves.
        onMutation();
        this.entries = entries;
        return this;
    }

    public ArrayList<String> entries() {
        return entries;
    }

    public MovieRecommendSpinnerBindingModel_ selectedItemPosition(Integer selectedItemPosition) {
        // Same order as the other setters: check first, then store, then return this for chaining.
        onMutation();
        this.selectedItemPosition = selectedItemPosition;
        return this;
    }

    public Integer selectedItemPosition() {
        return selectedItemPosition;
    }

    public MovieRecommendSpinnerBindingModel_ onSelected(TextSpinner.SelectionListener onSelected) {
        onMutation();
        this.onSelected = onSelected;
        return this;
    }

    public TextSpinner.SelectionListener onSelected() {
        return onSelected;
    }

    @Override
    public MovieRecommendSpinnerBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MovieRecommendSpinnerBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MovieRecommendSpinnerBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MovieRecommendSpinnerBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MovieRecommendSpinnerBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MovieRecommendSpinnerBindingModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MovieRecommendSpinnerBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Epoxy inflates this layout for the row.
        return R.layout.model_movie_recommend_spinner;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable under the given id, and that
        // case becomes an exception naming the attribute. The ids here must stay in step with the
        // ones in the partial rebind.
        if (!binding.setVariable(84, entries)) {
            throw new IllegalStateException("The attribute entries was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(131, selectedItemPosition)) {
            throw new IllegalStateException("The attribute selectedItemPosition was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(122, onSelected)) {
            throw new IllegalStateException("The attribute onSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Partial rebind, used when a view is reused for an updated model.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another type shares none of these values, so everything is set
        // again.
        if (!(previousModel instanceof MovieRecommendSpinnerBindingModel_)) {
            setDataBindingVariables(binding);
            return;
        }
        MovieRecommendSpinnerBindingModel_ that = (MovieRecommendSpinnerBindingModel_) previousModel;
        // Null-safe check: a list equal in contents to the previous one, such as [A, B] against
        // [A, B], is not rebound.
        if (entries != null ? !entries.equals(that.entries) : that.entries != null) {
            binding.setVariable(84, entries);
        }
        // For example, position 0 against 1 rebinds, while null against null does not.
        if (selectedItemPosition != null ? !selectedItemPosition.equals(that.selectedItemPosition) : that.selectedItemPosition != null) {
            binding.setVariable(131, selectedItemPosition);
        }
        // Rebinds only when the callback goes from unset to set or back. A different non-null
        // callback does not count as a change here.
        if ((onSelected == null) != (that.onSelected == null)) {
            binding.setVariable(122, onSelected);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MovieRecommendSpinnerBindingModel_)) {
            return false;
        }
        // The base model's checks run before any field is compared.
        if (!super.equals(o)) {
            return false;
        }
        MovieRecommendSpinnerBindingModel_ that = (MovieRecommendSpinnerBindingModel_) o;
        // Fields compare by the same rules as the partial rebind, so two equal models leave
        // nothing to rebind.
        if (entries != null ? !entries.equals(that.entries) : that.entries != null) {
            return false;
        }
        if (selectedItemPosition != null ? !selectedItemPosition.equals(that.selectedItemPosition) : that.selectedItemPosition != null) {
            return false;
        }
        if ((onSelected == null) != (that.onSelected == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field into the base hash with the multiplier 31, and a null field adds 0.
        int result = super.hashCode();
        result = 31 * result + (entries != null ? entries.hashCode() : 0);
        result = 31 * result + (selectedItemPosition != null ? selectedItemPosition.hashCode() : 0);
        // The callback adds 1 when set and 0 when not, matching equals. With the hash before this
        // step at h, a set callback gives 31*h + 1.
        result = 31 * result + (onSelected != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MovieRecommendSpinnerBindingModel_{entries=" + entries + ", selectedItemPosition=" + selectedItemPosition + ", onSelected=" + onSelected + "}" + super.toString();
    }
}
