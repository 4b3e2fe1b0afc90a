/*
 * An Epoxy list model that binds a Followee and a click listener into its layout through data
 * binding. Setters call onMutation before writing a field. equals and hashCode cover the data and
 * only whether a listener is present, and Epoxy's diffing and its checks that a model is not
 * changed after being added rest on that state. When a view is rebound from a previous model of
 * this class, only variables that differ are set again.
 */
package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.channel.model.Followee;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class CastFollowItemModel extends DataBindingEpoxyModel implements GeneratedModel, CastFollowModelBuilder {

    public Followee data;
    public View.OnClickListener listener;

    public CastFollowItemModel() {
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_cast_follow_dialog;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public CastFollowModelBuilder setData(Followee data) {
        this.onMutation();
        this.data = data;
        return this;
    }

    /**
     * Full bind: sets variable 22 (data), then 86 (listener). A false return means the layout
     * lacks that variable and throws, and if data fails the listener is never set.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        if (!dataBinding.setVariable(22, this.data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(86, this.listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }


    /**
     * Partial bind against the previous model: data is rebound when the two differ by equals, with
     * null equal only to null. The listener is compared only by whether it is null, as in equals
     * and hashCode.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof CastFollowItemModel)) {
            this.setDataBindingVariables(dataBinding);
        } else {
            CastFollowItemModel that = (CastFollowItemModel) previousModel;
            Followee current = this.data;
            Followee otherData = that.data;
            if (current != null) {
                if (!current.equals(otherData)) {
                    dataBinding.setVariable(22, this.data);
                }
            } else if (otherData != null) {
                dataBinding.setVariable(22, this.data);
            }

            View.OnClickListener currentListener = this.listener;
            if ((currentListener == null) != (that.listener == null)) {
                dataBinding.setVariable(86, currentListener);
            }

        }
    }

    /**
     * Uses the title as the model's id; the title is not stored or bound.
     */
    @Override
    public CastFollowModelBuilder setTitle(CharSequence title) {
        this.id(title);
        return this;
    }

    @Override
    public CastFollowItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "CastFollowDialogBindingModel_{data=" + this.data + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder castedHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        // Throws if the model's state changed after it was added to the controller.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder castedHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        // Same check after binding, catching a change made during the bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Equal when the superclass state matches, the data are equal (null only to null), and both or
     * neither have a listener; listener identity is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof CastFollowItemModel)) {
            return false;
        } else if (super.equals(o)) {
            CastFollowItemModel that = (CastFollowItemModel) o;
            Followee current = this.data;
            Followee otherData = that.data;
            if (current != null) {
                if (!current.equals(otherData)) {
                    return false;
                }
            } else if (otherData != null) {
                return false;
            }

            return (this.listener == null) == (that.listener == null);
        } else {
            return false;
        }
    }

    /**
     * Mixes the superclass hash, the data's hash (0 for null) and 1 or 0 for listener presence, so
     * it agrees with equals.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + 0;
        result = result * 31 + 0;
        result = result * 31 + 0;
        result = result * 31 + 0;
        Followee current = this.data;
        result = result * 31 + (current != null ? current.hashCode() : 0);

        result = result * 31 + (this.listener != null ? 1 : 0);
        return result;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public CastFollowModelBuilder setListener(View.OnClickListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public CastFollowItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Alias for setData, so the onMutation check still applies.
     */
    @Override
    public CastFollowItemModel followee(Followee data) {
        setData(data);
        return this;
    }

    /**
     * Alias for setListener, so the onMutation check still applies.
     */
    @Override
    public CastFollowItemModel onClickListener(View.OnClickListener listener) {
        setListener(listener);
        return this;
    }
}
