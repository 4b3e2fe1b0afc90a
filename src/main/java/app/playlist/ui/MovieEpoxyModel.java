package app.playlist.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.playlist.ui.item.MoviePlaylistItemViewData;
import app.strings.StringHelper;
import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.a1_2;
import x0.a.a.d0;
import x0.a.a.e0;
import x0.a.a.s;
import x0.a.a.s0;
import x0.a.a.u;

public class MovieEpoxyModel extends x0.a.a.j implements e0, app.playlist.ui.MoviePlaylistItemModelBuilder {

    public MovieEpoxyModel() {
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
     * Fields left unset stay null and still reach the layout. H0 fails only when the layout lacks
     * a variable, not when a value is null.
     */
    public MoviePlaylistItemViewData data;
    public View.OnClickListener onClick;
    public View.OnClickListener onClickOption;
    public View.OnClickListener onMoveStart;

    // Sets every binding variable, failing if the layout does not declare it.
    @Override
    public void H0(ViewDataBinding binding) {
        // These ids must be the same ones I0 uses for each field. Otherwise a partial rebind
        // writes to the wrong variable.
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
        // A null previous model fails this check too and is fully rebound through H0.
        if (!(previousModel instanceof MovieEpoxyModel)) {
            H0(binding);
            return;
        }
        MovieEpoxyModel that = (MovieEpoxyModel)previousModel;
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

    public app.playlist.ui.MoviePlaylistItemModelBuilder withId(long id) {
        super.q0(id);
        return this;
    }

    /**
     * A fresh a1_2 wrapper is built on each call, but equals only asks whether onClick is
     * non-null. Changing the listener therefore leaves the model equal, and it is not rebound.
     */
    public app.playlist.ui.MoviePlaylistItemModelBuilder withOnClick(s0 listener) {
        w0();
        this.onClick = new a1_2(listener);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MovieEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        MovieEpoxyModel that = (MovieEpoxyModel) o;
        // This cannot throw, since instanceof has already excluded null.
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
        // The cast throws ClassCastException before B0 is reached when object is not an
        // x0.a.a.j.a.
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
        // The zero terms just scale the super hash. For super hash h, result here is h * 923521,
        // which is 31^4.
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
        return StringHelper.newBuilderFrom("MoviePlaylistItemBindingModel_{data=")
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
        return R.layout.model_movie_playlist_item;
    }
}
