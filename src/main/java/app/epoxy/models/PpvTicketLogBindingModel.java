/*
 * Describes one ticket log row for Epoxy's data-binding adapter, holding the log entry, a last-row
 * flag, a detail flag and a click handler that are copied into the row layout's binding variables.
 * Several setters are aliases that write the same field: ppv and data both set data, last and
 * isLast both set isLast, and clickListener and onClick both go through setClickListener. Every
 * setter calls onMutation before writing, addTo records state for debug validation, and the bind
 * hooks then check that no hashed field has changed. equals and hashCode cover the same four
 * fields the partial rebind compares, with the handler counted only by whether it is set.
 */
package app.epoxy.models;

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

import app.ppv.PpvTicketLog;

public class PpvTicketLogBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, PpvTicketLogModelBuilder {
    public PpvTicketLog data;
    public Boolean isLast;
    public Boolean showDetail;
    /**
     * Public, but filled by setClickListener with a wrapped callback; equals, hashCode and the
     * partial rebind look only at whether it is null.
     */
    public View.OnClickListener onClick;

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    /**
     * Returns the builder interface type, which declares no methods, so the typed aliases
     * clickListener and onClick are what keep a chain on the concrete model.
     */
    public PpvTicketLogModelBuilder setClickListener(OnModelClickListener<PpvTicketLogBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // The wrapper adapts the model-aware callback into the View.OnClickListener that the
        // layout's onClick variable expects.
        onClick = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    // the numbers are the layout's data binding variable ids
    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // A false return means the layout has no variable with this id, so the bind fails at once.
        // The ids used here must match the ones used in the partial rebind below.
        if (!dataBinding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(67, isLast)) {
            throw new IllegalStateException("The attribute isLast was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(135, showDetail)) {
            throw new IllegalStateException("The attribute showDetail was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(105, onClick)) {
            throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModelUntyped) {
        // A previous model of another class, or none, gives nothing to diff, so all four variables
        // are set and checked.
        if (!(previousModelUntyped instanceof PpvTicketLogBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }

        PpvTicketLogBindingModel that = (PpvTicketLogBindingModel) previousModelUntyped;
        // Only values that differ by equals are pushed, and two nulls count as equal. For example,
        // if only isLast flips from false to true between two models, just variable 67 is set.
        if ((data != null ? !data.equals(that.data) : that.data != null)) {
            dataBinding.setVariable(22, data);
        }
        if ((isLast != null ? !isLast.equals(that.isLast) : that.isLast != null)) {
            dataBinding.setVariable(67, isLast);
        }
        if ((showDetail != null ? !showDetail.equals(that.showDetail) : that.showDetail != null)) {
            dataBinding.setVariable(135, showDetail);
        }
        // The handler is rebound only when it appears or disappears, not when one non-null handler
        // replaces another.
        if ((onClick == null) != (that.onClick == null)) {
            dataBinding.setVariable(105, onClick);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PpvTicketLogBindingModel)) return false;

        // The base comparison includes the model's own state, such as its id, so equal fields
        // under different ids still compare unequal.
        if (!super.equals(o)) return false;
        PpvTicketLogBindingModel that = (PpvTicketLogBindingModel) o;
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if (isLast != null ? !isLast.equals(that.isLast) : that.isLast != null) {
            return false;
        }
        if (showDetail != null ? !showDetail.equals(that.showDetail) : that.showDetail != null) {
            return false;
        }
        return (onClick == null) == (that.onClick == null);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Fails when a hashed field changed between addTo and this bind, for example a call to
        // isLast after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        // Follows equals field for field so equal models hash the same. The zero slots scale the
        // base hash by 31 to the fourth power, 923521, and overflow wraps.
        int _result = super.hashCode();
        // four slots that are always 0
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + (data != null ? data.hashCode() : 0);
        _result = 31 * _result + (isLast != null ? isLast.hashCode() : 0);
        _result = 31 * _result + (showDetail != null ? showDetail.hashCode() : 0);
        // The handler adds 1 when set and 0 when not, matching its presence-only comparison in
        // equals.
        _result = 31 * _result + (onClick != null ? 1 : 0);
        return _result;
    }

    @Override
    public PpvTicketLogBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "PpvTicketLogBindingModel_{" +
                "data=" + data +
                ", isLast=" + isLast +
                ", showDetail=" + showDetail +
                ", onClick=" + onClick +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_ppv_ticket_log;
    }

    @Override
    public PpvTicketLogBindingModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Builds the id from several keys through the base model and returns this with its concrete
     * type.
     */
    @Override
    public PpvTicketLogBindingModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * Same effect as data(PpvTicketLog): both overwrite one field, so the later call in a chain
     * wins.
     */
    public PpvTicketLogBindingModel ppv(PpvTicketLog data) {
        onMutation();
        this.data = data;
        return this;
    }

    public PpvTicketLogBindingModel data(PpvTicketLog data) {
        onMutation();
        this.data = data;
        return this;
    }

    public PpvTicketLog data() {
        return data;
    }

    /**
     * Writes the showDetail field, which the layout reads through variable 135.
     */
    public PpvTicketLogBindingModel showStatus(Boolean showDetail) {
        onMutation();
        this.showDetail = showDetail;
        return this;
    }

    /**
     * last and isLast are interchangeable; each calls onMutation and sets the same field.
     */
    public PpvTicketLogBindingModel last(Boolean isLast) {
        onMutation();
        this.isLast = isLast;
        return this;
    }

    public PpvTicketLogBindingModel isLast(Boolean isLast) {
        onMutation();
        this.isLast = isLast;
        return this;
    }

    public PpvTicketLogBindingModel clickListener(OnModelClickListener<PpvTicketLogBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        setClickListener(listener);
        return this;
    }

    /**
     * Same as clickListener; both return the concrete model, unlike setClickListener.
     */
    public PpvTicketLogBindingModel onClick(OnModelClickListener<PpvTicketLogBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        setClickListener(listener);
        return this;
    }
}
