package app.base;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.d0;
import x0.a.a.e0;
import x0.a.a.j;
import x0.a.a.p;
import x0.a.a.p0;
import x0.a.a.s;
import x0.a.a.u;

/**
 * Loading row whose only field is callback. Its presence alone takes part in equals and hashCode.
 */
public class LoadingMoreModel extends j implements e0, LoadingModelBuilder {
    /**
     * The builder has no setter for callback, so it is assigned directly.
     */
    public p0<LoadingMoreModel, j.a> callback;

    @Override
    public void I0(final ViewDataBinding binding, u previousModel) {
        // H0 binds nothing, so no call is needed for other types. A same-type previous model has
        // nothing to compare.
        if (!(previousModel instanceof LoadingMoreModel)) {
            return;
        }
        final LoadingMoreModel that = (LoadingMoreModel) previousModel;
    }

    @Override
    public int n0() {
        return R.layout.model_loading;
    }

    @Override
    public LoadingModelBuilder setId(CharSequence id) {
        super.r0(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoadingMoreModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoadingMoreModel that = (LoadingMoreModel) o;
        if (callback == null != (((LoadingMoreModel) o).callback == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With super hash 0 and callback set, the result is 31^3 = 29791.
        result = 31 * result + (callback != null ? 1 : 0);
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
        // The callback fires before B0, with the holder cast to j.a. Any other holder type throws
        // ClassCastException.
        if (callback != null) {
            callback.a(this, (j.a) object, position);
        }
        B0("The model was changed during the bind call.", position);
    }

    @Override
    public void A0(s holder) {
        super.J0((j.a) holder);
    }

    @Override
    public String toString() {
        return "LoadingBindingModel_{"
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
