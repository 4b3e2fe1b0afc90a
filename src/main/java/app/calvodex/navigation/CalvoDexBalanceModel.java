/*
 * Epoxy data-binding model for one row that shows a point balance with a charge action, inflated
 * from the billing point balance layout. Callers set the balance and the charge listener through
 * the fluent setters before adding the model to a controller. Epoxy then binds it in one of two
 * ways: in full, or, when the recycled view last held a model of this same class, by pushing only
 * the variables that differ. equals and hashCode feed Epoxy's diffing and its post-add checks, so
 * they test the same fields, in the same way, as the partial bind.
 */
package app.calvodex.navigation;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;

import app.points.ledger.PointBalance;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class CalvoDexBalanceModel extends DataBindingEpoxyModel implements GeneratedModel {
    public PointBalance data;
    /**
     * Holds a wrapped listener and is compared only by whether it is null in equals, hashCode and
     * the partial bind. Replacing one non-null listener with another therefore counts as no change
     * and is not rebound onto a view that already had one.
     */
    public View.OnClickListener onClickCharge;

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind(obj);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout declares no variable with that id, and each
        // such failure is turned into an IllegalStateException. The chain stops at the first
        // missing variable. The third variable is always bound to null, but the layout must still
        // declare it.
        if (!viewDataBinding.setVariable(22, this.data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(108, this.onClickCharge)) {
            throw new IllegalStateException("The attribute onClickCharge was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(111, null)) {
            throw new IllegalStateException("The attribute onClickHistory was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A previous model of another class has nothing comparable, so every variable is bound
        // from scratch.
        if (!(previousModel instanceof CalvoDexBalanceModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        CalvoDexBalanceModel calvoDexBalanceModel = (CalvoDexBalanceModel) previousModel;
        PointBalance pointBalance = this.data;
        // Null-safe test that rebinds when exactly one side is null, or when both are set and not
        // equal.
        if (pointBalance == null ? calvoDexBalanceModel.data != null : !pointBalance.equals(calvoDexBalanceModel.data)) {
            viewDataBinding.setVariable(22, this.data);
        }
        if ((this.onClickCharge == null) != (calvoDexBalanceModel.onClickCharge == null)) {
            viewDataBinding.setVariable(108, this.onClickCharge);
        }
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_billing_point_balance;
    }

    @Override
    public CalvoDexBalanceModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CalvoDexBalanceBindingModel_{data=");
        sb.append(this.data);
        sb.append(", onClickCharge=");
        sb.append(this.onClickCharge);
        sb.append(", onClickHistory=");
        sb.append((Object) null);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        // Throws if the model's state no longer matches what was recorded when it was added,
        // meaning a setter ran while binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's hash at add time, and the pre-bind and post-bind checks compare
        // against that value.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CalvoDexBalanceModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CalvoDexBalanceModel other = (CalvoDexBalanceModel) obj;
        Objects.requireNonNull(other);
        PointBalance pointBalance = this.data;
        if (pointBalance == null ? other.data != null : !pointBalance.equals(other.data)) {
            return false;
        }
        if ((this.onClickCharge == null) == (other.onClickCharge == null)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        PointBalance pointBalance = this.data;
        int chargeHash = 0;
        // The four zero terms add nothing, so result is the base hash times 31 to the fifth plus
        // the balance hash. With a base hash of 0, a null balance and a set listener, the method
        // returns (0*31+1)*31 = 31.
        int result = (((((((((hashCode * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (pointBalance != null ? pointBalance.hashCode() : 0);
        if (this.onClickCharge != null) {
            chargeHash = 1;
        }
        return (((result * 31) + chargeHash) * 31) + 0;
    }

    @Override
    public CalvoDexBalanceModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public CalvoDexBalanceModel pointBalance(PointBalance data) {
        // onMutation runs before the field changes so Epoxy can reject edits to a model that is
        // already in a controller's list.
        onMutation();
        this.data = data;
        return this;
    }

    public CalvoDexBalanceModel chargeClickListener(OnModelClickListener<CalvoDexBalanceModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // A null listener stays null; otherwise it is wrapped as a View.OnClickListener the layout
        // can take, which forwards clicks to the typed model listener.
        this.onClickCharge = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }
}
