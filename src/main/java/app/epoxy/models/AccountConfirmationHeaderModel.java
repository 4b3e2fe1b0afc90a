package app.epoxy.models;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.d0;
import x0.a.a.e0;

/**
 * Data-binding model for the account confirmation header. It carries no bound fields, so equality
 * rests on the superclass alone.
 */
public class AccountConfirmationHeaderModel extends x0.a.a.j implements e0 {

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

    /**
     * There is nothing to set: the layout binds without any variables.
     */
    @Override
    public void H0(ViewDataBinding dataBinding) {}

    /**
     * Binds only the variables that differ from the previous model.
     */
    @Override
    public void I0(ViewDataBinding dataBinding, x0.a.a.u previousModelUntyped) {
        // A previous model of another type, or null, still gets the full bind, which does nothing
        // here.
        if (!(previousModelUntyped instanceof AccountConfirmationHeaderModel)) {
            H0(dataBinding);
            return;
        }
        // The same type means no field can differ, so nothing is rebound.
        AccountConfirmationHeaderModel that = (AccountConfirmationHeaderModel) previousModelUntyped;
    }

    @Override
    public int n0() {
        return R.layout.model_account_confirmation_header;
    }

    @Override
    public x0.a.a.u q0(long p0) {
        super.q0(p0);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AccountConfirmationHeaderModel)) return false;
        if (!super.equals(o)) return false;
        AccountConfirmationHeaderModel that = (AccountConfirmationHeaderModel) o;
        return true;
    }

    @Override
    public int hashCode() {
        // Only the super hash matters; the four zero steps multiply it by 923521, with int
        // wraparound.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("AccountConfirmationHeaderBindingModel_{")
                .append("}")
            .append(super.toString())
            .toString();
    }
}
