package app.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.d0;
import x0.a.a.e0;

/**
 * Data-binding model for the account confirmation footer. Its only bound value is clickListener,
 * under 105.
 */
public class AccountConfirmationFooterModel extends x0.a.a.j implements e0 {
    public View.OnClickListener clickListener;

    /**
     * Adds this model to the given controller.
     */
    @Override
    public void h0(x0.a.a.p p1) {
        p1.addInternal(this);
        i0(p1);
    }

    @Override
    public void A0(Object o) {
        // The cast throws ClassCastException for a holder that is not x0.a.a.j.a.
        super.J0((x0.a.a.j.a) o);
    }

    @Override
    public void A0(x0.a.a.s s) {
        super.J0((x0.a.a.j.a) s);
    }

    @Override
    public void f0(d0 diffContext, Object o, int position) {
        x0.a.a.j.a holder = (x0.a.a.j.a) o;
        B0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void u(Object o, int position) {
        x0.a.a.j.a holder = (x0.a.a.j.a) o;
        B0("The model was changed during the bind call.", position);
    }

    @Override
    public void H0(ViewDataBinding dataBinding) {
        // A false return means the layout lacks this variable, and binding aborts with
        // IllegalStateException.
        if (!dataBinding.y(105, clickListener))
            throw new IllegalStateException(
                    "The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but " +
                            "a data variable of that name was not found in the layout.");
    }

    /**
     * Binds only the variables that differ from the previous model.
     */
    @Override
    public void I0(ViewDataBinding dataBinding, x0.a.a.u previousModelUntyped) {
        // A previous model of another type, or null, gets a full bind.
        if (!(previousModelUntyped instanceof AccountConfirmationFooterModel)) {
            H0(dataBinding);
            return;
        }
        AccountConfirmationFooterModel that = (AccountConfirmationFooterModel) previousModelUntyped;
        // Rebinds only when a listener appears or disappears. A replaced non-null listener is left
        // as it was.
        if ((clickListener == null) != (that.clickListener == null)) {
            dataBinding.y(105, clickListener);
        }
    }

    @Override
    public int n0() {
        return R.layout.model_account_confirmation_footer;
    }

    @Override
    public x0.a.a.u q0(long p0) {
        super.q0(p0);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AccountConfirmationFooterModel)) return false;
        if (!super.equals(o)) return false;
        AccountConfirmationFooterModel that = (AccountConfirmationFooterModel) o;
        // Kept in step with I0 and hashCode, which also look only at whether a listener is
        // present.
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
        // Adds 1 when a listener is set and 0 otherwise, so models with different non-null
        // listeners hash alike.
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
}
