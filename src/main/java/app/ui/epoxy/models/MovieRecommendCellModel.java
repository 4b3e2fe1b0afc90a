package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat.model.VideoItem;
import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.a1_2;

/**
 * Binds data as variable 22 and onClick as variable 105; I0 and H0 must use the same id for each
 * attribute.
 */
public class MovieRecommendCellModel extends x0.a.a.j implements x0.a.a.e0, MovieRecommendCellModelBuilder {

    public VideoItem data;
    public View.OnClickListener onClick;

    @Override
    public int n0() {
        return R.layout.model_movie_recommend_cell;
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
        // A previous model of another type gives nothing to diff against, so everything is bound
        // again through H0.
        if (!(previousModel instanceof MovieRecommendCellModel)) {
            H0(binding);
            return;
        }
        MovieRecommendCellModel that = (MovieRecommendCellModel) previousModel;
        // Compared null-safely with equals, so an equal but distinct VideoItem skips the rebind.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            binding.y(22, data);
        }
        // Only null-ness counts, so replacing one non-null listener with another is not rebound.
        if ((onClick == null) != (that.onClick == null)) {
            binding.y(105, onClick);
        }
    }

    @Override
    public void H0(ViewDataBinding binding) {
        if (!binding.y(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.y(105, onClick)) {
            throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void h0(x0.a.a.p modelCollector) {
        modelCollector.addInternal(this);
        i0(modelCollector);
    }

    @Override
    public MovieRecommendCellModelBuilder setText(CharSequence text) {
        r0(text);
        return this;
    }

    /**
     * Binding model attribute.
     */
    @Override
    public MovieRecommendCellModelBuilder setOnClick(x0.a.a.s0<MovieRecommendCellModel, x0.a.a.j.a> onClick) {
        w0();
        // Always stores a new a1_2, so onClick is non-null even for a null argument, and any two
        // models given a callback compare equal on this field.
        this.onClick = new a1_2<>(onClick);
        return this;
    }

    /**
     * Binding model attribute.
     */
    @Override
    public MovieRecommendCellModelBuilder setData(VideoItem data) {
        w0();
        this.data = data;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MovieRecommendCellModel)) return false;
        if (!super.equals(o)) return false;
        MovieRecommendCellModel that = (MovieRecommendCellModel) o;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        if ((onClick == null) != (that.onClick == null)) return false;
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
        // Example: superclass hash 1, data null, onClick set gives 31^6 + 1 = 887503682.
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public x0.a.a.u q0(long id) {
        super.q0(id);
        return this;
    }

    @Override
    public String toString() {
        return "MovieRecommendCellBindingModel_{"
                + "data=" + data
                + ", onClick=" + onClick
                + "}"
                + super.toString();
    }
}
