package app.epoxy.models;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.d0;
import x0.a.a.e0;

import app.user.MyUser;

/**
 * Data-binding model for a MyUser row. Data, bound under 22, is its only variable and is compared
 * by value.
 */
public class AccountConfirmationUserModel extends x0.a.a.j implements e0, AccountConfirmationUserBuilder {
    public MyUser data;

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
        if (!dataBinding.y(22, data))
            throw new IllegalStateException(
                    "The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but " +
                            "a data variable of that name was not found in the layout.");
    }

    /**
     * Binds only the variables that differ from the previous model.
     */
    @Override
    public void I0(ViewDataBinding dataBinding, x0.a.a.u previousModelUntyped) {
        // A previous model of another type, or null, gets a full bind.
        if (!(previousModelUntyped instanceof AccountConfirmationUserModel)) {
            H0(dataBinding);
            return;
        }
        AccountConfirmationUserModel that = (AccountConfirmationUserModel) previousModelUntyped;
        // Rebinds data only when equals says it changed; null on both sides counts as unchanged.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            dataBinding.y(22, data);
        }
    }

    @Override
    public int n0() {
        return R.layout.model_account_confirmation_user;
    }

    /**
     * Stores data for the next bind and returns this for chaining.
     */
    @Override
    public AccountConfirmationUserBuilder setData(MyUser data) {
        this.w0();
        this.data = data;
        return this;
    }

    @Override
    public AccountConfirmationUserBuilder setText(CharSequence p1) {
        this.r0(p1);
        return this;
    }

    @Override
    public x0.a.a.u q0(long p0) {
        super.q0(p0);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AccountConfirmationUserModel)) return false;
        if (!super.equals(o)) return false;
        AccountConfirmationUserModel that = (AccountConfirmationUserModel) o;
        // Must agree with hashCode, so that equal data always yields equal hashes.
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The zero steps only scale the super hash, by 923521 in total with int wraparound.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("AccountConfirmationUserBindingModel_{")
                .append("data=").append(data)
                .append("}")
            .append(super.toString())
            .toString();
    }
}
