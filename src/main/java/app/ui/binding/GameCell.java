package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.a1_2;
import x0.a.a.s0;

import app.discover.model.SortType;
import app.game.model.GameDetail;

/**
 * Binds a GameDetail, a SortType and a click listener into model_game_cell. toString labels it
 * GameCellBindingModel_.
 */
public class GameCell extends x0.a.a.j
        implements x0.a.a.e0<x0.a.a.j.a>,
        GameCellModelBuilder {
    public GameDetail data;
    public SortType sort;
    public View.OnClickListener listener;

    @Override
    public int n0() {
        return R.layout.model_game_cell;
    }

    @Override
    public void H0(ViewDataBinding dataBinding) {
        // setVariable returns false when the layout lacks a variable with this id, and the
        // exception names the missing attribute.
        if (!dataBinding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(138, sort)) {
            throw new IllegalStateException("The attribute sort was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void I0(ViewDataBinding dataBinding, x0.a.a.u previousModel) {
        // A previous model of another class cannot be diffed, so all variables are bound.
        if (!(previousModel instanceof GameCell)) {
            H0(dataBinding);
            return;
        }
        GameCell that = (GameCell) previousModel;
        if (data != null ? !data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(22, data);
        }
        // sort is rebound only when SortType.equals reports a change, including a change to or
        // from null.
        if (sort != null ? !sort.equals(that.sort) : that.sort != null) {
            dataBinding.setVariable(138, sort);
        }
        // Only a change between a set and an unset listener is pushed. A new non-null listener is
        // not.
        if (listener == null != (that.listener == null)) {
            dataBinding.setVariable(86, listener);
        }
    }

    @Override
    public GameCellModelBuilder setData(GameDetail data) {
        // Each setter of a bound field calls w0 before writing, so keep that order when adding
        // setters.
        w0();
        this.data = data;
        return this;
    }

    public GameCellModelBuilder setTitleWithArgs(CharSequence __intrinsic__stringResWithArgs, CharSequence[] stringResWithArgsOptArgs) {
        s0(__intrinsic__stringResWithArgs, stringResWithArgsOptArgs);
        return this;
    }

    public GameCellModelBuilder setSpanSizeLookup(x0.a.a.u.b spanSizeLookup) {
        this.h = spanSizeLookup;
        return this;
    }

    @Override
    public GameCellModelBuilder setSort(SortType sortType) {
        w0();
        this.sort = sortType;
        return this;
    }

    @Override
    public GameCellModelBuilder setTitle(CharSequence ____resId) {
        r0(____resId);
        return this;
    }

    @Override
    public GameCellModelBuilder setListener(s0<GameCell, x0.a.a.j.a> listener) {
        w0();
        // new never yields null, so listener is non-null after this call even for a null argument.
        // The fresh wrapper made on each call does not make models differ, because equals checks
        // only null-ness.
        this.listener = new a1_2<>(listener);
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
        if (!(o instanceof GameCell)) return false;
        if (!super.equals(o)) return false;
        GameCell that = (GameCell) o;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        if (sort != null ? !sort.equals(that.sort) : that.sort != null) return false;
        if (listener == null != (that.listener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The four zero steps only multiply by 31, which is 923521 in total. Int overflow wraps.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (sort != null ? sort.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("GameCellBindingModel_{")
                .append("data=").append(data).append(", ")
                .append("sort=").append(sort).append(", ")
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
