/*
 * Feeds one notification row into Epoxy through data binding, like the important row but without
 * isLast. Chained setters call onMutation, store a value and return this. setDataBindingVariables
 * sets data and onClick on the layout: both on a first bind, or only the changed ones against a
 * previous model. equals and hashCode compare data by value and onClick by presence, which is what
 * Epoxy uses to decide whether the row changed.
 */
package app.shared.lib.base.feature.notification;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.domain.notification.Notification;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import jp.co.bravolix.openrecviewapp.R;

/**
 * Notification row (R.layout.model_normal_notification).
 */
public class NormalNotificationItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, NormalNotificationItemModelBuilder {
    private Notification data;
    private View.OnClickListener onClick;

    @Override
    public void addTo(EpoxyController controller) {
        // Adding first and validating after lets the bind hooks below compare the model against
        // its state at add time.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Fails with this message if any value changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public NormalNotificationItemModel data(Notification data) {
        // Checked before the write, so a rejected change leaves data untouched.
        onMutation();
        this.data = data;
        return this;
    }

    public Notification data() {
        return data;
    }

    /**
     * Set a click listener that will provide the parent view, model, and position of the clicked view.
     * This will clear the normal View.OnClickListener if one has been set
     */
    public NormalNotificationItemModel onClick(OnModelClickListener<NormalNotificationItemModel, DataBindingEpoxyModel.DataBindingHolder> onClick) {
        onMutation();
        // Null clears the listener; otherwise the wrapper adapts the model-aware callback to a
        // View.OnClickListener.
        if (onClick == null) {
            this.onClick = null;
        } else {
            this.onClick = new WrappedEpoxyModelClickListener(onClick);
        }
        return this;
    }

    /**
     * Overwrites any earlier listener, whether wrapped or plain.
     */
    public NormalNotificationItemModel onClick(View.OnClickListener onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    public View.OnClickListener onClick() {
        return onClick;
    }

    /**
     * The id overloads all return this model type, so chaining goes on with this model's setters.
     */
    @Override
    public NormalNotificationItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NormalNotificationItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public NormalNotificationItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public NormalNotificationItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public NormalNotificationItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public NormalNotificationItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public NormalNotificationItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_normal_notification;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // 22 and 86 are the layout's ids for data and onClick. A false return means the layout
        // lacks the variable, and it is raised here so the mismatch fails on the first bind.
        if (!binding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(86, onClick)) {
            throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Without a previous model of this type, both variables are set.
        if (!(previousModel instanceof NormalNotificationItemModel)) {
            setDataBindingVariables(binding);
            return;
        }
        NormalNotificationItemModel that = (NormalNotificationItemModel) previousModel;
        // Example: if only data changed from the previous model, only variable 22 is set and
        // onClick stays as bound.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            binding.setVariable(22, data);
        }
        // Uses the same presence test as equals.
        if ((onClick == null) != (that.onClick == null)) {
            binding.setVariable(86, onClick);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NormalNotificationItemModel)) {
            return false;
        }
        // Base-class state, such as the id, is compared before the row's own values.
        if (!super.equals(o)) {
            return false;
        }
        NormalNotificationItemModel that = (NormalNotificationItemModel) o;
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (data != null ? data.hashCode() : 0);
        // Adds 1 or 0 for onClick, so hashing stays consistent with the presence test in equals.
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NormalNotificationBindingModel_{data=" + data + ", onClick=" + onClick + "}" + super.toString();
    }
}
