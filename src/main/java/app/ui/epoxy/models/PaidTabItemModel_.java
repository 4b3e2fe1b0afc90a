/*
 * Epoxy model for one card in the paid tab. It binds nine layout variables: two image addresses,
 * three texts, a button style flag, a button icon and label, and a click listener. Setters run
 * onMutation before storing, so Epoxy's debug checks can flag changes made after the model was
 * added to a controller. The first bind sets every variable in a fixed order and throws at the
 * first one the layout lacks. A rebind against a previous card sets only the fields that differ,
 * using the same rule as equals and hashCode.
 */
package app.ui.epoxy.models;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import jp.co.bravolix.openrecviewapp.R;

/**
 * Card of the paid tab for a ticket event or a subscription (R.layout.model_paid_tab_item): a
 * banner image, the owner icon, a header label, title, description and a stroke or tint button.
 */
public class PaidTabItemModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, PaidTabItemModelBuilder {
    /**
     * Every field starts as null and may stay null; each one is handed to the layout as it is.
     */
    private String imageUrl;
    private String iconUrl;
    private String header;
    private String title;
    private String description;
    /**
     * Boxed Boolean, so an unset null stays distinct from false in equals and in rebinding.
     */
    private Boolean isButtonStroke;
    private String buttonIconUrl;
    private String button;
    /**
     * Holds either a plain listener or a wrapper around a model-aware one. Only whether it is null
     * affects equality and rebinding.
     */
    private View.OnClickListener listener;

    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model to the controller, then records it for the debug checks that the bind
        // hooks run.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Raises an error with this message if the card changed after being added but before being
        // bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Repeats the check after binding, to catch changes made during the bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public PaidTabItemModel_ imageUrl(String imageUrl) {
        // onMutation comes first, so a change to an already added model is caught before the field
        // is overwritten. The setter then returns this for chaining.
        onMutation();
        this.imageUrl = imageUrl;
        return this;
    }

    public String imageUrl() {
        return imageUrl;
    }

    public PaidTabItemModel_ iconUrl(String iconUrl) {
        onMutation();
        this.iconUrl = iconUrl;
        return this;
    }

    public String iconUrl() {
        return iconUrl;
    }

    public PaidTabItemModel_ header(String header) {
        onMutation();
        this.header = header;
        return this;
    }

    public String header() {
        return header;
    }

    public PaidTabItemModel_ title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public String title() {
        return title;
    }

    public PaidTabItemModel_ description(String description) {
        onMutation();
        this.description = description;
        return this;
    }

    public String description() {
        return description;
    }

    public PaidTabItemModel_ isButtonStroke(Boolean isButtonStroke) {
        onMutation();
        this.isButtonStroke = isButtonStroke;
        return this;
    }

    public Boolean isButtonStroke() {
        return isButtonStroke;
    }

    public PaidTabItemModel_ buttonIconUrl(String buttonIconUrl) {
        onMutation();
        this.buttonIconUrl = buttonIconUrl;
        return this;
    }

    public String buttonIconUrl() {
        return buttonIconUrl;
    }

    public PaidTabItemModel_ button(String button) {
        onMutation();
        this.button = button;
        return this;
    }

    public String button() {
        return button;
    }

    /**
     * Set a click listener that will provide the parent view, model, and position of the clicked view.
     * This will clear the normal View.OnClickListener if one has been set
     */
    public PaidTabItemModel_ listener(OnModelClickListener<PaidTabItemModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // A null listener clears the slot instead of wrapping null, so equality and rebinding see
        // no listener at all.
        if (listener == null) {
            this.listener = null;
        } else {
            // Wrapping turns the model-aware listener into a View.OnClickListener, the one type
            // this field and the layout variable hold.
            this.listener = new WrappedEpoxyModelClickListener(listener);
        }
        return this;
    }

    public PaidTabItemModel_ listener(View.OnClickListener listener) {
        // Stores the listener unwrapped, replacing any model-aware listener set earlier through
        // the other overload.
        onMutation();
        this.listener = listener;
        return this;
    }

    public View.OnClickListener listener() {
        return listener;
    }

    @Override
    public PaidTabItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PaidTabItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PaidTabItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PaidTabItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PaidTabItemModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public PaidTabItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PaidTabItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Epoxy inflates this layout for each card.
        return R.layout.model_paid_tab_item;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Sets the variables in field order. setVariable returns false when the layout has no
        // variable under the id, and the first miss throws, leaving later variables unset. The ids
        // here must match those in the partial rebind.
        if (!binding.setVariable(47, imageUrl)) {
            throw new IllegalStateException("The attribute imageUrl was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(45, iconUrl)) {
            throw new IllegalStateException("The attribute iconUrl was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(28, header)) {
            throw new IllegalStateException("The attribute header was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(39, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(149, description)) {
            throw new IllegalStateException("The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(49, isButtonStroke)) {
            throw new IllegalStateException("The attribute isButtonStroke was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(10, buttonIconUrl)) {
            throw new IllegalStateException("The attribute buttonIconUrl was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(8, button)) {
            throw new IllegalStateException("The attribute button was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Partial rebind, used when a view is reused for an updated card.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another type gets the full bind, since none of its values can be
        // reused.
        if (!(previousModel instanceof PaidTabItemModel_)) {
            setDataBindingVariables(binding);
            return;
        }
        PaidTabItemModel_ that = (PaidTabItemModel_) previousModel;
        // Each field rebinds only when it differs, and null against null counts as equal.
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
            binding.setVariable(47, imageUrl);
        }
        if (iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null) {
            binding.setVariable(45, iconUrl);
        }
        if (header != null ? !header.equals(that.header) : that.header != null) {
            binding.setVariable(28, header);
        }
        // For example, changing only the title from "A" to "B" makes this the sole setVariable
        // call in the whole rebind.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            binding.setVariable(39, title);
        }
        if (description != null ? !description.equals(that.description) : that.description != null) {
            binding.setVariable(149, description);
        }
        // Null against false counts as a change here and rebinds the flag.
        if (isButtonStroke != null ? !isButtonStroke.equals(that.isButtonStroke) : that.isButtonStroke != null) {
            binding.setVariable(49, isButtonStroke);
        }
        if (buttonIconUrl != null ? !buttonIconUrl.equals(that.buttonIconUrl) : that.buttonIconUrl != null) {
            binding.setVariable(10, buttonIconUrl);
        }
        if (button != null ? !button.equals(that.button) : that.button != null) {
            binding.setVariable(8, button);
        }
        // Only a switch between set and unset rebinds the listener. A different non-null listener
        // is not treated as a change.
        if ((listener == null) != (that.listener == null)) {
            binding.setVariable(86, listener);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PaidTabItemModel_)) {
            return false;
        }
        // The base model's checks run before any field is compared.
        if (!super.equals(o)) {
            return false;
        }
        PaidTabItemModel_ that = (PaidTabItemModel_) o;
        // Compares the same fields by the same rules as the partial rebind, so two equal cards
        // leave nothing to rebind.
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
            return false;
        }
        if (iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null) {
            return false;
        }
        if (header != null ? !header.equals(that.header) : that.header != null) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (description != null ? !description.equals(that.description) : that.description != null) {
            return false;
        }
        if (isButtonStroke != null ? !isButtonStroke.equals(that.isButtonStroke) : that.isButtonStroke != null) {
            return false;
        }
        if (buttonIconUrl != null ? !buttonIconUrl.equals(that.buttonIconUrl) : that.buttonIconUrl != null) {
            return false;
        }
        if (button != null ? !button.equals(that.button) : that.button != null) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields into the base hash in field order with the multiplier 31, and nulls add
        // 0.
        int result = super.hashCode();
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (header != null ? header.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (isButtonStroke != null ? isButtonStroke.hashCode() : 0);
        result = 31 * result + (buttonIconUrl != null ? buttonIconUrl.hashCode() : 0);
        result = 31 * result + (button != null ? button.hashCode() : 0);
        // The listener adds 1 if set and 0 if not. With the hash before this step at h, a card
        // with a listener ends at 31*h + 1 and one without at 31*h, consistent with equals.
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, then the base model's description.
        return "PaidTabItemBindingModel_{imageUrl=" + imageUrl + ", iconUrl=" + iconUrl + ", header=" + header + ", title=" + title + ", description=" + description + ", isButtonStroke=" + isButtonStroke + ", buttonIconUrl=" + buttonIconUrl + ", button=" + button + ", listener=" + listener + "}" + super.toString();
    }
}
