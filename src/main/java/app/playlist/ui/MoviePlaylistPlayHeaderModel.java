package app.playlist.ui;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.playlist2.PlaylistSummary;
import app.strings.StringHelper;
import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.d0;
import x0.a.a.e0;
import x0.a.a.s;
import x0.a.a.u;

public class MoviePlaylistPlayHeaderModel extends x0.a.a.j implements e0, app.playlist.ui.MoviePlaylistPlayHeaderModelBuilder {

    public MoviePlaylistPlayHeaderModel() {
    }

    @Override
    public void A0(Object dataBinding) {
        super.J0((x0.a.a.j.a) dataBinding);
    }

    @Override
    public void A0(s dataBinding) {
        super.J0((x0.a.a.j.a) dataBinding);

    }

    @Override
    public MoviePlaylistPlayHeaderModelBuilder summary(PlaylistSummary summary) {
        w0();
        this.summary = summary;
        return this;
    }

    /**
     * This binds under variable id 22, the same id the item models use for data. The error message
     * and toString both label it data.
     */
    public PlaylistSummary summary;

    // Sets the binding variable, failing if the layout does not declare it.
    @Override
    public void H0(ViewDataBinding binding) {
        // A null summary is passed through. Only a layout without this variable makes this throw.
        if (!binding.setVariable(22, summary)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void I0(ViewDataBinding binding, u previousModel) {
        // A null or differently typed previous model gets the full rebind. Otherwise summary is
        // reset only when it differs by equals.
        if (!(previousModel instanceof MoviePlaylistPlayHeaderModel)) {
            H0(binding);
            return;
        }
        MoviePlaylistPlayHeaderModel that = (MoviePlaylistPlayHeaderModel)previousModel;
        if (summary != null ? !summary.equals(that.summary) : that.summary != null) {
            binding.setVariable(22, summary);
        }
    }

    @Override
    public MoviePlaylistPlayHeaderModelBuilder text(CharSequence text) {
        // text goes to r0 and is not held in any field of this class.
        r0(text);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MoviePlaylistPlayHeaderModel)) return false;
        if (!super.equals(o)) return false;
        MoviePlaylistPlayHeaderModel that = (MoviePlaylistPlayHeaderModel) o;
        // This cannot throw, because instanceof has already excluded null.
        Objects.requireNonNull(that);
        if (summary != null ? !summary.equals(that.summary) : that.summary != null) {
            return false;
        }
        return true;
    }

    @Override
    public void f0(d0 originalModel, Object object, int position) {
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
        // The zero terms scale the super hash by 31^4 = 923521 before the summary hash is added.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (summary != null ? summary.hashCode() : 0);
        return result;
    }


    @Override
    public u q0(long id) {
        super.q0(id);
        return this;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilderFrom("MoviePlaylistPlayHeaderBindingModel_{data=")
                .append(summary)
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
        return R.layout.model_movie_playlist_play_header;
    }
}
