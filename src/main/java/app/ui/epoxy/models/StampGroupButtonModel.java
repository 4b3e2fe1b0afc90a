package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.stamp.selector.fragment.StampGroupViewData;
import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.a1_2;

/**
 * Binds onClick as variable 105 and data as variable 22; I0 and H0 must use the same id for each
 * attribute.
 */
public class StampGroupButtonModel extends x0.a.a.j implements x0.a.a.e0, StampGroupButtonModelBuilder {

    public View.OnClickListener onClick;
    public StampGroupViewData data;

    @Override
    public int n0() {
        return R.layout.model_stamp_group_button;
    }

    @Override
    public void f0(x0.a.a.d0 viewHolder, Object holder, int position) {
        x0.a.a.j.a holder1 = (x0.a.a.j.a) holder;
        B0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void u(Object holder, int position) {
        x0.a.a.j.a holder1 = (x0.a.a.j.a) holder;
        B0("The model was changed during the bind call.", position);
    }

    @Override
    public void A0(x0.a.a.s holder) {
        super.J0((x0.a.a.j.a) holder);
    }

    @Override
    public void A0(Object holder) {
        super.J0((x0.a.a.j.a) holder);
    }

    @Override
    public void I0(ViewDataBinding binding, x0.a.a.u previousModel) {
        if (!(previousModel instanceof StampGroupButtonModel)) {
            H0(binding);
            return;
        }
        StampGroupButtonModel that = (StampGroupButtonModel) previousModel;
        // Only null-ness of onClick is compared, so a new non-null listener never triggers a
        // rebind.
        if ((onClick == null) != (that.onClick == null)) {
            binding.y(105, onClick);
        }
        if (data != null ? !data.equals(that.data) : that.data != null) {
            binding.y(22, data);
        }
    }

    @Override
    public void H0(ViewDataBinding binding) {
        // onClick is bound before data; the first variable missing from the layout stops the bind
        // with IllegalStateException.
        if (!binding.y(105, onClick)) {
            throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.y(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void h0(x0.a.a.p modelCollector) {
        modelCollector.addInternal(this);
        i0(modelCollector);
    }

    /**
     * Calls super.q0 directly, with the same effect as the q0 override, but returns this typed as
     * the builder.
     */
    @Override
    public StampGroupButtonModelBuilder setId(long id) {
        super.q0(id);
        return this;
    }

    /**
     * Binding model attribute.
     */
    @Override
    public StampGroupButtonModelBuilder setOnClick(x0.a.a.s0<StampGroupButtonModel, x0.a.a.j.a> onClick) {
        w0();
        // Always stores a new a1_2, so onClick is non-null after this call even for a null
        // argument, and equals and I0 then treat it as set.
        this.onClick = new a1_2<>(onClick);
        return this;
    }

    /**
     * Binding model attribute.
     */
    @Override
    public StampGroupButtonModelBuilder setData(StampGroupViewData data) {
        w0();
        this.data = data;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StampGroupButtonModel)) return false;
        if (!super.equals(o)) return false;
        StampGroupButtonModel that = (StampGroupButtonModel) o;
        if ((onClick == null) != (that.onClick == null)) return false;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result + (onClick != null ? 1 : 0);
        // Example: superclass hash 1, onClick set, data null gives (31^5 + 1) × 31 = 887503712.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public x0.a.a.u q0(long id) {
        super.q0(id);
        return this;
    }

    @Override
    public String toString() {
        return "StampGroupButtonBindingModel_{"
                + "onClick=" + onClick
                + ", data=" + data
                + "}"
                + super.toString();
    }
}
