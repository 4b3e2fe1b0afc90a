package app.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.a1_2;
import x0.a.a.d0;
import x0.a.a.e0;
import x0.a.a.s0;

import app.subscription.Membership;

/**
 * Data-binding model for one membership row. It binds data, isLast and onClickListener under 22,
 * 67 and 105, in both H0 and I0.
 */
public class MembershipManageModel extends x0.a.a.j implements e0, MembershipManageBuilder {
    public View.OnClickListener onClickListener;
    public Membership data;
    public Boolean isLast;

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
        // A false return means the layout lacks this variable, and binding stops with
        // IllegalStateException.
        if (!dataBinding.y(22, data))
            throw new IllegalStateException(
                    "The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but " +
                            "a data variable of that name was not found in the layout.");
        if (!dataBinding.y(67, isLast))
            throw new IllegalStateException(
                    "The attribute isLast was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but " +
                            "a data variable of that name was not found in the layout.");
        if (!dataBinding.y(105, onClickListener))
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
        if (!(previousModelUntyped instanceof MembershipManageModel)) {
            H0(dataBinding);
            return;
        }
        MembershipManageModel that = (MembershipManageModel) previousModelUntyped;
        // Rebinds only the values that changed. Return values are ignored here, so a missing
        // variable shows up only on a full bind.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            dataBinding.y(22, data);
        }
        if (isLast != null ? !isLast.equals(that.isLast) : that.isLast != null) {
            dataBinding.y(67, isLast);
        }
        // The listener counts only by presence; swapping one non-null listener for another does
        // not rebind it.
        if ((onClickListener == null) != (that.onClickListener == null)) {
            dataBinding.y(105, onClickListener);
        }
    }

    @Override
    public int n0() {
        return R.layout.model_membership_manage;
    }

    /**
     * Null is allowed and compares equal only to another null.
     */
    @Override
    public MembershipManageBuilder setIsLast(Boolean isLast) {
        this.w0();
        this.isLast = isLast;
        return this;
    }

    @Override
    public MembershipManageBuilder setData(Membership data) {
        this.w0();
        this.data = data;
        return this;
    }

    @Override
    public MembershipManageBuilder setOnClickListener(s0<MembershipManageModel, x0.a.a.j.a> clickListener) {
        this.w0();
        // The wrapper is never null, even for a null listener, so the model then counts as having
        // a listener.
        this.onClickListener = new a1_2<>(clickListener);
        return this;
    }

    @Override
    public MembershipManageBuilder setTexts(CharSequence cs2, CharSequence[] cs1) {
        this.s0(cs2, cs1);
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
        if (!(o instanceof MembershipManageModel)) return false;
        if (!super.equals(o)) return false;
        MembershipManageModel that = (MembershipManageModel) o;
        // Must agree with I0 and hashCode: data and isLast compare by value, and the listener by
        // presence.
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        if (isLast != null ? !isLast.equals(that.isLast) : that.isLast != null) return false;
        if ((onClickListener == null) != (that.onClickListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The zero steps only scale the super hash. For example, four steps turn h into h * 923521
        // before the fields are mixed in.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (isLast != null ? isLast.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("MembershipManageBindingModel_{")
                .append("data=").append(data).append(", ")
                .append("isLast=").append(isLast).append(", ")
                .append("onClick=").append(onClickListener)
                .append("}")
            .append(super.toString())
            .toString();
    }
}
