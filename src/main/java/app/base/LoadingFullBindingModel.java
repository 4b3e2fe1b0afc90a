package app.base;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.d0;
import x0.a.a.e0;
import x0.a.a.j;
import x0.a.a.p;
import x0.a.a.s;
import x0.a.a.u;

/**
 * Full-screen loading row with no fields. Its equality and hash come from super plus fixed zero
 * terms.
 */
public class LoadingFullBindingModel extends j implements e0 {
    @Override
    public void I0(final ViewDataBinding binding, u previousModel) {
        // The layout has no variables, so any previous model is ignored and nothing is rebound.
        if (!(previousModel instanceof LoadingFullBindingModel)) {
            return;
        }
        final LoadingFullBindingModel that = (LoadingFullBindingModel) previousModel;
    }

    @Override
    public int n0() {
        return R.layout.model_loading_full;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoadingFullBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoadingFullBindingModel that = (LoadingFullBindingModel) o;
        // Only super.equals decides, so every instance that passes it is equal.
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Four zero terms multiply the super hash by 31^4. For example, a super hash of 1 gives
        // 923521.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public u q0(long id) {
        super.q0(id);
        return this;
    }

    @Override
    public void f0(d0 model, Object object, int position) {
        B0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void A0(Object object) {
        super.J0((j.a) object);
    }

    @Override
    public void u(Object object, int position) {
        B0("The model was changed during the bind call.", position);
    }

    @Override
    public void A0(s holder) {
        super.J0((j.a) holder);
    }

    @Override
    public String toString() {
        return "LoadingFullBindingModel_{"
                + "}" + super.toString();
    }

    @Override
    public void h0(p controller) {
        controller.addInternal(this);
        i0(controller);
    }

    // The layout has no data binding variables to set.
    @Override
    public void H0(ViewDataBinding binding) {
    }
}
