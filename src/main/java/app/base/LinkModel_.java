/*
 * Link row model in the shape of an Epoxy-generated one. Chained setters call onMutation and fill
 * the text and listener fields. addTo also enrolls the model in debug validation, which the
 * pre-bind and post-bind hooks check. Binding sets both variables by id and throws if the layout
 * lacks one. When a previous LinkModel_ is given, binding sets only the values that differ.
 */
package app.base;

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
 * Link row (R.layout.model_menu_link): a text and a click listener.
 */
public class LinkModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, LinkModelBuilder {
    private String text;
    /**
     * Holds either a listener passed in directly or the wrapper built from an
     * OnModelClickListener, since both setters share this one field.
     */
    private View.OnClickListener clickListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Epoxy's debug validation records this model's state here, so the bind hooks below can
        // detect a later change.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Runs before every bind; with debug validation on, Epoxy throws with this message if the
        // model's state differs from the state it had when added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Runs the same check after the bind, which catches a model changed by code running inside
        // the bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public LinkModel_ text(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    public String text() {
        return text;
    }

    /**
     * Set a click listener that will provide the parent view, model, and position of the clicked view.
     * This will clear the normal View.OnClickListener if one has been set
     */
    public LinkModel_ clickListener(OnModelClickListener<LinkModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
        onMutation();
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            // The wrapper adapts the four-argument model callback into a View.OnClickListener, so
            // it fits the same field and binding variable.
            this.clickListener = new WrappedEpoxyModelClickListener(clickListener);
        }
        return this;
    }

    public LinkModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return clickListener;
    }

    @Override
    public LinkModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LinkModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LinkModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public LinkModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LinkModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public LinkModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public LinkModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_menu_link;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable with this id, and that case is
        // turned into an exception rather than a silently empty row.
        if (!binding.setVariable(144, text)) {
            throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(86, clickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // With no previous LinkModel_ to compare against, everything is bound in full.
        if (!(previousModel instanceof LinkModel_)) {
            setDataBindingVariables(binding);
            return;
        }
        LinkModel_ that = (LinkModel_) previousModel;
        // The text is set again only when it differs by value, for example from "Help" to
        // "Settings"; equal text leaves the view untouched.
        if (text != null ? !text.equals(that.text) : that.text != null) {
            binding.setVariable(144, text);
        }
        // The listener is set again only when it goes from null to non-null or back, the same rule
        // equals uses, so a change between two non-null listeners does not trigger it.
        if ((clickListener == null) != (that.clickListener == null)) {
            binding.setVariable(86, clickListener);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LinkModel_ that = (LinkModel_) o;
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (text != null ? text.hashCode() : 0);
        // The listener contributes 1 or 0: super hash 3, text hash 10 and a set listener give
        // 31*(31*3+10)+1 = 3194.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MenuLinkBindingModel_{text=" + text + ", clickListener=" + clickListener + "}" + super.toString();
    }
}
