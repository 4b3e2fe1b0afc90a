package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import app.timeline2.Information;

/**
 * Binds a click listener and an Information into model_information. toString labels it
 * InformationBindingModel_.
 */
public class InformationModel extends x0.a.a.j
        implements x0.a.a.e0<x0.a.a.j.a> {
    public View.OnClickListener listener;
    public Information data;

    @Override
    public int n0() {
        return R.layout.model_information;
    }

    @Override
    public void H0(ViewDataBinding dataBinding) {
        // The listener is set before data, so when the layout lacks both, the listener error is
        // the one thrown.
        if (!dataBinding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void I0(ViewDataBinding dataBinding, x0.a.a.u previousModel) {
        // A previous model of another class leaves nothing to diff against, so both variables are
        // set.
        if (!(previousModel instanceof InformationModel)) {
            H0(dataBinding);
            return;
        }
        InformationModel that = (InformationModel) previousModel;
        // A change counts only between set and unset, so a different non-null listener is not
        // rebound.
        if (listener == null != (that.listener == null)) {
            dataBinding.setVariable(86, listener);
        }
        if (data != null ? !data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(22, data);
        }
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
        if (!(o instanceof InformationModel)) return false;
        if (!super.equals(o)) return false;
        InformationModel that = (InformationModel) o;
        if (listener == null != (that.listener == null)) return false;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // The listener hashes as 1 or 0, the same null-only rule that equals uses, so keep the two
        // in step.
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("InformationBindingModel_{")
                .append("listener=").append(listener).append(", ")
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
