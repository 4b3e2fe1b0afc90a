package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import app.time2.YearMonthDay;

/**
 * Binds one YearMonthDay into model_history_time_header. toString labels it
 * HistoryTimeHeaderBindingModel_.
 */
public class HistoryTimeHeaderModel extends x0.a.a.j
        implements x0.a.a.e0<x0.a.a.j.a>,
        HistoryTimeHeaderModelBuilder {
    public YearMonthDay data;

    @Override
    public int n0() {
        return R.layout.model_history_time_header;
    }

    @Override
    public void H0(ViewDataBinding dataBinding) {
        // setVariable returns false when the layout has no variable with this id, and the header
        // then fails at its first full bind.
        if (!dataBinding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void I0(ViewDataBinding dataBinding, x0.a.a.u previousModel) {
        if (!(previousModel instanceof HistoryTimeHeaderModel)) {
            H0(dataBinding);
            return;
        }
        HistoryTimeHeaderModel that = (HistoryTimeHeaderModel) previousModel;
        // The header is rebound only when YearMonthDay.equals says the date changed. A null to
        // null pair skips it.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(22, data);
        }
    }

    @Override
    public HistoryTimeHeaderModelBuilder setData(YearMonthDay data) {
        // w0 runs before the field write, as in every setter of a bound field here.
        w0();
        this.data = data;
        return this;
    }

    @Override
    public HistoryTimeHeaderModelBuilder setTitleWithArgs(CharSequence __intrinsic__stringResWithArgs, CharSequence[] stringResWithArgsOptArgs) {
        s0(__intrinsic__stringResWithArgs, stringResWithArgsOptArgs);
        return this;
    }

    @Override
    public void A0(x0.a.a.s object) {
        super.J0((x0.a.a.j.a) object);
    }

    @Override
    public void A0(Object object) {
        super.J0((x0.a.a.j.a) object);
    }

    @Override
    public x0.a.a.u q0(long id) {
        super.q0(id);
        return this;
    }

    @Override
    public void u(x0.a.a.j.a holder, int position) {
        B0("The model was changed during the bind call.", position);
    }

    @Override
    public void f0(x0.a.a.d0 overrideCallback, x0.a.a.j.a holder, int position) {
        B0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HistoryTimeHeaderModel)) return false;
        if (!super.equals(o)) return false;
        HistoryTimeHeaderModel that = (HistoryTimeHeaderModel) o;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each zero step scales by 31. From a super hash of 3, the result reaches 2770563 before
        // the date is added.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("HistoryTimeHeaderBindingModel_{")
                .append("data=").append(data)
                .append("}")
                .append(super.toString())
                .toString();
    }

    @Override
    public void h0(x0.a.a.p controller) {
        controller.addInternal(this);
        i0(controller);
    }
}
