/*
 * Describes one Epoxy grid row that data-binds a title, a button label and a button click listener
 * into the model_medium_title_grid layout. Callers set it up through chained setters, several of
 * which are aliases writing the same field, and each setter calls onMutation before assigning. On
 * bind, the layout variables are either all set or, when the previous model was also this class,
 * only the changed ones are set. equals, hashCode and the partial rebind all look only at whether
 * the listener is present, so they agree on what counts as a change.
 */
package app.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class MediumTitleGridModel extends DataBindingEpoxyModel implements GeneratedModel, MediumTitleGridModelBuilder {
    /**
     * Bound to layout variable 144; both text and title write it.
     */
    public String text;
    /**
     * Bound to layout variable 12; both buttonText and filterText write it.
     */
    public String buttonText;
    /**
     * Bound to layout variable 107 and written by every listener setter; equals, hashCode and
     * partial rebinds use only whether it is null.
     */
    public View.OnClickListener onClickButton;

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    // 144, 12, 107 and 114 are the layout's binding variable ids
    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no variable for the id. A model
        // attribute without a matching layout variable fails here on the first full bind.
        if (!binding.setVariable(144, text)) {
            throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(12, buttonText)) {
            throw new IllegalStateException("The attribute buttonText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(107, onClickButton)) {
            throw new IllegalStateException("The attribute onClickButton was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        // No field backs onClickMore, so every full bind sets it to null.
        if (!binding.setVariable(114, null)) {
            throw new IllegalStateException("The attribute onClickMore was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to diff against, so every variable is
        // set.
        if (!(previousModel instanceof MediumTitleGridModel)) {
            setDataBindingVariables(binding);
            return;
        }
        MediumTitleGridModel that = (MediumTitleGridModel) previousModel;
        // Only changed values are pushed. Example: previous text "Live" with buttonText null, new
        // text "Live" with buttonText "Sort", sends only variable 12. Variable 114 is skipped
        // because it is null in both models.
        if (text != null ? !text.equals(that.text) : that.text != null) {
            binding.setVariable(144, text);
        }
        if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
            binding.setVariable(12, buttonText);
        }
        // A switch between null and non-null rebinds variable 107, while replacing one non-null
        // listener with another does not.
        if ((onClickButton == null) != (that.onClickButton == null)) {
            binding.setVariable(107, onClickButton);
        }
    }

    @Override
    public MediumTitleGridModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MediumTitleGridModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MediumTitleGridModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public MediumTitleGridModel text(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    @Override
    public MediumTitleGridModel title(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    @Override
    public MediumTitleGridModel buttonText(String buttonText) {
        onMutation();
        this.buttonText = buttonText;
        return this;
    }

    @Override
    public MediumTitleGridModel filterText(String buttonText) {
        onMutation();
        this.buttonText = buttonText;
        return this;
    }

    @Override
    public MediumTitleGridModel clickListener(OnModelClickListener<MediumTitleGridModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // The OnModelClickListener is wrapped so it fits the View.OnClickListener field, and null
        // stays null. The other OnModelClickListener overloads below do the same.
        this.onClickButton = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public MediumTitleGridModel clickListener(View.OnClickListener listener) {
        onMutation();
        this.onClickButton = listener;
        return this;
    }

    @Override
    public MediumTitleGridModel onClickListener(OnModelClickListener<MediumTitleGridModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        this.onClickButton = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public MediumTitleGridModel onClickListener(View.OnClickListener listener) {
        onMutation();
        this.onClickButton = listener;
        return this;
    }

    @Override
    public MediumTitleGridModel onClick(OnModelClickListener<MediumTitleGridModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        this.onClickButton = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public MediumTitleGridModel onClick(View.OnClickListener listener) {
        onMutation();
        this.onClickButton = listener;
        return this;
    }

    @Override
    public MediumTitleGridModel buttonClickListener(OnModelClickListener<MediumTitleGridModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        this.onClickButton = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public MediumTitleGridModel buttonClickListener(View.OnClickListener listener) {
        onMutation();
        this.onClickButton = listener;
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof MediumTitleGridModel)) {
            return false;
        }
        // The base Epoxy model state is compared before the bound fields.
        if (!super.equals(object)) {
            return false;
        }
        MediumTitleGridModel that = (MediumTitleGridModel) object;
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
            return false;
        }
        // Listeners match by presence only, so two models whose only difference is their non-null
        // listener compare equal.
        return (onClickButton == null) == (that.onClickButton == null);
    }

    /**
     * This is paired with handlePostBind, so a change is caught either before the bind or during
     * it, and the row position is reported with it.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        // validateStateHasNotChangedSinceAdded reports this message if the model changed after it
        // was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added before addWithDebugValidation is called with the same controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals: every field that equals compares feeds in here, and
        // the listener adds 1 or 0 so that equal models with different listeners hash the same.
        int result = super.hashCode();
        // slots of unused model listeners
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
        // Example: with a base hash of 0, both strings null and a listener set, the result is 0
        // until this step gives 1, and the final step makes it 31.
        result = 31 * result + (onClickButton != null ? 1 : 0);
        // onClickMore is always null
        result = 31 * result;
        return result;
    }

    /**
     * Returns the base EpoxyModel type, so a chain continued after id(long) no longer sees this
     * model's setters.
     */
    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // Prints the fixed name with the bound values, with onClickMore always null, followed by
        // the base model's own text.
        return new StringBuilder("MediumTitleGridBindingModel_{text=").append(text).append(", buttonText=").append(buttonText)
                .append(", onClickButton=").append(onClickButton).append(", onClickMore=").append((Object) null).append("}")
                .append(super.toString()).toString();
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int getDefaultLayout() {
        // The layout whose binding variables 144, 12, 107 and 114 are set above.
        return R.layout.model_medium_title_grid;
    }
}
