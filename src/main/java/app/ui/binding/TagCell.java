package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.a1_2;
import x0.a.a.s0;

import app.game.model.GameDetail;

/**
 * Binds a GameDetail and a click listener into model_game_large_row. toString labels it
 * GameLargeRowBindingModel_.
 */
public class TagCell extends x0.a.a.j
        implements x0.a.a.e0<x0.a.a.j.a>,
        GameLargeRowModelBuilder {
    public GameDetail data;
    public View.OnClickListener listener;

    @Override
    public int n0() {
        return R.layout.model_game_large_row;
    }

    @Override
    public void H0(ViewDataBinding dataBinding) {
        // A false return means the layout has no variable with this id, and that is turned into an
        // exception at the first full bind.
        if (!dataBinding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void I0(ViewDataBinding dataBinding, x0.a.a.u previousModel) {
        // Without a TagCell to compare against, every variable is set.
        if (!(previousModel instanceof TagCell)) {
            H0(dataBinding);
            return;
        }
        TagCell that = (TagCell) previousModel;
        if (data != null ? !data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(22, data);
        }
        // A swap between two non-null listeners is not pushed, which matches equals.
        if (listener == null != (that.listener == null)) {
            dataBinding.setVariable(86, listener);
        }
    }

    /**
     * Returns the builder interface, which declares no methods, so further chained calls need the
     * TagCell type.
     */
    public GameLargeRowModelBuilder setData(GameDetail data) {
        w0();
        this.data = data;
        return this;
    }

    public GameLargeRowModelBuilder setTitleWithArgs(CharSequence __intrinsic__stringResWithArgs, CharSequence[] stringResWithArgsOptArgs) {
        s0(__intrinsic__stringResWithArgs, stringResWithArgsOptArgs);
        return this;
    }

    public GameLargeRowModelBuilder setListener(s0<TagCell, x0.a.a.j.a> listener) {
        w0();
        // new always yields an object, so listener is non-null afterwards even when the argument
        // is null.
        this.listener = new a1_2<>(listener);
        return this;
    }

    public GameLargeRowModelBuilder setSpanSizeLookup(x0.a.a.u.b spanSizeLookup) {
        this.h = spanSizeLookup;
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
        if (!(o instanceof TagCell)) return false;
        if (!super.equals(o)) return false;
        TagCell that = (TagCell) o;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        if (listener == null != (that.listener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // With a super hash of 1, the zero steps bring result to 923521 before data is added. Sums
        // wrap on overflow.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("GameLargeRowBindingModel_{")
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
