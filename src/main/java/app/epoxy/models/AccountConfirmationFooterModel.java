/*
 * Describes one footer row for an Epoxy list whose layout gets a single click listener through
 * Android data binding as variable 105. The listener must be set through clickListener(...) before
 * addTo hands the model to a controller, because the pre- and post-bind hooks then check that the
 * model is unchanged. A bind sets the listener in full, or, when the previous model in that slot
 * was also of this type, only when the listener went from absent to present or back. equals and
 * hashCode also look only at whether a listener is present, so diffing and partial binding agree.
 */
package app.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class AccountConfirmationFooterModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Bound to variable 105. Writing this public field directly skips the onMutation call that
     * clickListener(...) makes.
     */
    public View.OnClickListener clickListener;

    /**
     * Adds this model to the given controller.
     */
    @Override
    public void addTo(EpoxyController p1) {
        // super.addTo puts the model into the controller first, and addWithDebugValidation then
        // records the state that the bind hooks later compare against.
        super.addTo(p1);
        addWithDebugValidation(p1);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder s) {
        super.unbind(s);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder diffContext, Object o, int position) {
        // The cast throws ClassCastException for a holder of any other type before validation
        // runs.
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) o;
        // Fails when hashCode now differs from its value at add time, which catches a setter
        // called after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object o, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // setVariable returns false when the layout declares no variable 105, and that is turned
        // into an exception so a mismatched layout fails on its first full bind.
        if (!dataBinding.setVariable(105, clickListener))
            throw new IllegalStateException(
                    "The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but " +
                            "a data variable of that name was not found in the layout.");
    }

    /**
     * Binds only the variables that differ from the previous model.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModelUntyped) {
        // A previous model of another type, or null, gives nothing to diff against, so the full
        // bind runs.
        if (!(previousModelUntyped instanceof AccountConfirmationFooterModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        AccountConfirmationFooterModel that = (AccountConfirmationFooterModel) previousModelUntyped;
        // Only a change between null and non-null re-sets variable 105 here; a different non-null
        // listener is not rebound by this path.
        if ((clickListener == null) != (that.clickListener == null)) {
            dataBinding.setVariable(105, clickListener);
        }
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_account_confirmation_footer;
    }

    @Override
    public AccountConfirmationFooterModel id(long p0) {
        super.id(p0);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AccountConfirmationFooterModel)) return false;
        if (!super.equals(o)) return false;
        AccountConfirmationFooterModel that = (AccountConfirmationFooterModel) o;
        // Kept in step with setDataBindingVariables(binding, previousModel) and hashCode, which
        // also look only at whether a listener is present.
        if ((clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // With super.hashCode() = 1 the four zero steps give 923521, and a present listener gives
        // 923521 * 31 + 1 = 28629152; int overflow wraps silently for larger bases.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("AccountConfirmationFooterBindingModel_{")
                .append("onClick=").append(clickListener)
                .append("}")
            .append(super.toString())
            .toString();
    }

    @Override
    public AccountConfirmationFooterModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public AccountConfirmationFooterModel clickListener(View.OnClickListener clickListener) {
        // onMutation runs before the write so Epoxy can flag a change made after the model was
        // added to a controller.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }
}
