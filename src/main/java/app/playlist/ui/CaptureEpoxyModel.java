package app.playlist.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.playlist.ui.item.CapturePlaylistItemViewData;
import app.strings.StringHelper;
import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.a1_2;
import x0.a.a.d0;
import x0.a.a.e0;
import x0.a.a.s;
import x0.a.a.s0;
import x0.a.a.u;

public class CaptureEpoxyModel extends x0.a.a.j implements e0, app.playlist.ui.CapturePlaylistItemModelBuilder {

    public CaptureEpoxyModel() {
    }

    @Override
    public void A0(Object dataBinding) {
        super.J0((x0.a.a.j.a) dataBinding);
    }

    @Override
    public void A0(s dataBinding) {
        super.J0((x0.a.a.j.a) dataBinding);
    }

    /**
     * Unset fields stay null and are still passed to the layout. H0 throws only for a missing
     * variable, never for a null value.
     */
    public CapturePlaylistItemViewData data;
    public View.OnClickListener onClick;
    public View.OnClickListener onClickOption;
    public View.OnClickListener onMoveStart;

    // Sets every binding variable, failing if the layout does not declare it.
    @Override
    public void H0(ViewDataBinding binding) {
        // Each id here must match the id used for the same field in I0. Otherwise a partial rebind
        // updates a different variable.
        if (!binding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(105, onClick)) {
            throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(115, onClickOption)) {
            throw new IllegalStateException("The attribute onClickOption was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(119, onMoveStart)) {
            throw new IllegalStateException("The attribute onMoveStart was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    // Rebinds only what differs from the previous model; listeners are compared by presence only.
    @Override
    public void I0(ViewDataBinding binding, u previousModel) {
        // A null previous model also fails instanceof and gets the full H0 rebind.
        if (!(previousModel instanceof CaptureEpoxyModel)) {
            H0(binding);
            return;
        }
        CaptureEpoxyModel that = (CaptureEpoxyModel)previousModel;
        if (data != null ? !data.equals(that.data) : that.data != null) {
            binding.setVariable(22, data);
        }
        if ((onClick == null) != (that.onClick == null)) {
            binding.setVariable(105, onClick);
        }
        if ((onClickOption == null) != (that.onClickOption == null)) {
            binding.setVariable(115, onClickOption);
        }
        if ((onMoveStart == null) != (that.onMoveStart == null)) {
            binding.setVariable(119, onMoveStart);
        }
    }

    public app.playlist.ui.CapturePlaylistItemModelBuilder withId(long id) {
        super.q0(id);
        return this;
    }

    /**
     * Every call builds a new a1_2 wrapper, but equality only sees that onClick is non-null.
     * Swapping listeners therefore leaves the model equal, and I0 does not rebind it.
     */
    public app.playlist.ui.CapturePlaylistItemModelBuilder withOnClick(s0 listener) {
        w0();
        this.onClick = new a1_2(listener);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CaptureEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        CaptureEpoxyModel that = (CaptureEpoxyModel) o;
        // This cannot throw, because the instanceof check above already rules out null.
        Objects.requireNonNull(that);
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }
        if ((onClickOption == null) != (that.onClickOption == null)) {
            return false;
        }
        if ((onMoveStart == null) != (that.onMoveStart == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void f0(d0 originalModel, Object object, int position) {
        // If object is not an x0.a.a.j.a, the cast throws ClassCastException before B0 is reached.
        x0.a.a.j.a holder = (x0.a.a.j.a)(x0.a.a.j.a)object;
        B0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void h0(x0.a.a.p p) {
        p.addInternal(this);
        i0(p);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // These four zero terms only scale the super hash. With super hash h, result here is h *
        // 31^4 = h * 923521.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        result = 31 * result + (onClickOption != null ? 1 : 0);
        result = 31 * result + (onMoveStart != null ? 1 : 0);
        return result;
    }

    @Override
    public u q0(long id) {
        super.q0(id);
        return this;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilderFrom("CaptuerPlaylistItemBindingModel_{data=")
                .append(data)
                .append(", onClick=")
                .append(onClick)
                .append(", onClickOption=")
                .append(onClickOption)
                .append(", onMoveStart=")
                .append(onMoveStart)
                .append("}")
                .append(super.toString())
                .toString();
    }

    @Override
    public void u(Object object, int position) {
        x0.a.a.j.a binding = (x0.a.a.j.a)(x0.a.a.j.a)object;
        B0("The model was changed during the bind call.", position);
    }

    @Override
    public int n0() {
        return R.layout.model_captuer_playlist_item;
    }
}
