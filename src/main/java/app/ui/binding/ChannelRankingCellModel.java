package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import app.channel.model.ChannelRank;

/**
 * Binds a ChannelRank and a click listener into model_channel_ranking_cell. toString labels it
 * ChannelRankingCellBindingModel_.
 */
public class ChannelRankingCellModel extends x0.a.a.j
        implements x0.a.a.e0<x0.a.a.j.a> {
    public ChannelRank data;
    public View.OnClickListener listener;

    @Override
    public int n0() {
        return R.layout.model_channel_ranking_cell;
    }

    @Override
    public void H0(ViewDataBinding dataBinding) {
        // setVariable returns false when the layout has no variable with this id. Throwing makes a
        // layout mismatch fail at the first full bind.
        if (!dataBinding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void I0(ViewDataBinding dataBinding, x0.a.a.u previousModel) {
        if (!(previousModel instanceof ChannelRankingCellModel)) {
            H0(dataBinding);
            return;
        }
        ChannelRankingCellModel that = (ChannelRankingCellModel) previousModel;
        // Only changed fields are set again, and whether data counts as changed rests on
        // ChannelRank.equals.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(22, data);
        }
        // Listeners are compared only by null-ness, so a different non-null listener leaves the
        // earlier one bound.
        if (listener == null != (that.listener == null)) {
            dataBinding.setVariable(86, listener);
        }
    }

    /**
     * Both overloads cast to x0.a.a.j.a, so any other holder type raises ClassCastException.
     */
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
        if (!(o instanceof ChannelRankingCellModel)) return false;
        if (!super.equals(o)) return false;
        ChannelRankingCellModel that = (ChannelRankingCellModel) o;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        if (listener == null != (that.listener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each zero step only multiplies by 31. From a super hash of 1, the four steps give
        // 923521.
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("ChannelRankingCellBindingModel_{")
                .append("data=").append(data).append(", ")
                .append("listener=").append(listener)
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
