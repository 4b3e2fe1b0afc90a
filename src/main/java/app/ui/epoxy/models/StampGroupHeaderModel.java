package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.channel.state.StampGroupDetail;
import jp.co.bravolix.openrecviewapp.R;

/**
 * Binds data as 22, visibleAppeal as 157 and onClickButton as 107; each id must match between I0
 * and H0.
 */
public class StampGroupHeaderModel extends x0.a.a.j implements x0.a.a.e0 {

    public StampGroupDetail data;
    /**
     * Boxed Boolean, so null is a third state distinct from false, and a change from null to false
     * counts as a change.
     */
    public Boolean visibleAppeal;
    public View.OnClickListener onClickButton;

    @Override
    public int n0() {
        return R.layout.model_stamp_group_header;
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
        if (!(previousModel instanceof StampGroupHeaderModel)) {
            H0(binding);
            return;
        }
        StampGroupHeaderModel that = (StampGroupHeaderModel) previousModel;
        if (data != null ? !data.equals(that.data) : that.data != null) {
            binding.y(22, data);
        }
        // Compared null-safely with equals, so null against false triggers a rebind that passes
        // the new value.
        if (visibleAppeal != null ? !visibleAppeal.equals(that.visibleAppeal) : that.visibleAppeal != null) {
            binding.y(157, visibleAppeal);
        }
        // Only null-ness counts, so swapping one non-null listener for another does not rebind.
        if ((onClickButton == null) != (that.onClickButton == null)) {
            binding.y(107, onClickButton);
        }
    }

    @Override
    public void H0(ViewDataBinding binding) {
        // Bound in the order data, visibleAppeal, onClickButton; the first variable missing from
        // the layout stops the bind.
        if (!binding.y(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.y(157, visibleAppeal)) {
            throw new IllegalStateException("The attribute visibleAppeal was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.y(107, onClickButton)) {
            throw new IllegalStateException("The attribute onClickButton was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void h0(x0.a.a.p modelCollector) {
        modelCollector.addInternal(this);
        i0(modelCollector);
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StampGroupHeaderModel)) return false;
        if (!super.equals(o)) return false;
        StampGroupHeaderModel that = (StampGroupHeaderModel) o;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        if (visibleAppeal != null ? !visibleAppeal.equals(that.visibleAppeal) : that.visibleAppeal != null) return false;
        if ((onClickButton == null) != (that.onClickButton == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        // Boolean.hashCode gives 1231 for true and 1237 for false. Example: superclass hash 1,
        // data null, visibleAppeal true, onClickButton null gives 27512652272, which wraps to
        // 1742848496.
        result = 31 * result + (visibleAppeal != null ? visibleAppeal.hashCode() : 0);
        result = 31 * result + (onClickButton != null ? 1 : 0);
        return result;
    }

    @Override
    public x0.a.a.u q0(long id) {
        super.q0(id);
        return this;
    }

    @Override
    public String toString() {
        return "StampGroupHeaderBindingModel_{"
                + "data=" + data
                + ", visibleAppeal=" + visibleAppeal
                + ", onClickButton=" + onClickButton
                + "}"
                + super.toString();
    }
}
