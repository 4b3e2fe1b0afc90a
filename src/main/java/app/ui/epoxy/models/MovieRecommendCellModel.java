/*
 * An Epoxy data-binding model for the movie-recommend layout that binds a VideoItem and a click
 * listener. setData and setOnClick, and their chaining aliases data and onClick, each call
 * onMutation before assigning, while setText supplies the id. On bind, a full path pushes both
 * variables and fails if the layout lacks either. A diff path against the previous model rebinds
 * data when it is not equal, and rebinds the listener only when its null state flips. equals and
 * hashCode follow the same two tests, so equal models produce no rebinds.
 */
package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat.model.VideoItem;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Binds data as variable 22 and onClick as variable 105; setDataBindingVariables(binding,
 * previousModel) and setDataBindingVariables(binding) must use the same id for each attribute.
 */
public class MovieRecommendCellModel extends DataBindingEpoxyModel implements GeneratedModel, MovieRecommendCellModelBuilder {

    /**
     * Compared with equals, so its own equals and hashCode decide when the cell rebinds.
     */
    public VideoItem data;
    /**
     * Only its null state counts for equality, hashing and diffing.
     */
    public View.OnClickListener onClick;

    @Override
    public int getDefaultLayout() {
        return R.layout.model_movie_recommend_cell;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder1 = (DataBindingEpoxyModel.DataBindingHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder1 = (DataBindingEpoxyModel.DataBindingHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so everything is bound
        // again through setDataBindingVariables(binding).
        if (!(previousModel instanceof MovieRecommendCellModel)) {
            setDataBindingVariables(binding);
            return;
        }
        MovieRecommendCellModel that = (MovieRecommendCellModel) previousModel;
        // Null-safe comparison: two nulls count as equal, and one null against a non-null counts
        // as a change.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            binding.setVariable(22, data);
        }
        // A listener replaced by another non-null one is not rebound, so the view keeps the
        // previous model's listener.
        if ((onClick == null) != (that.onClick == null)) {
            binding.setVariable(105, onClick);
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // data is set before onClick, so a layout lacking data throws before onClick is tried.
        if (!binding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(105, onClick)) {
            throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public MovieRecommendCellModelBuilder setText(CharSequence text) {
        id(text);
        return this;
    }

    /**
     * Binding model attribute.
     */
    @Override
    public MovieRecommendCellModelBuilder setOnClick(OnModelClickListener<MovieRecommendCellModel, DataBindingEpoxyModel.DataBindingHolder> onClick) {
        onMutation();
        // Stores a new WrappedEpoxyModelClickListener for a non-null callback and null otherwise,
        // and any two models given a callback compare equal on this field.
        if (onClick == null) {
            this.onClick = null;
        } else {
            this.onClick = new WrappedEpoxyModelClickListener<>(onClick);
        }
        return this;
    }

    /**
     * Binding model attribute.
     */
    @Override
    public MovieRecommendCellModelBuilder setData(VideoItem data) {
        onMutation();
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
        // Example: a superclass hash h, a data hash d and a listener set give 31^6 * h + 31 * d +
        // 1, wrapping on overflow.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public MovieRecommendCellModel id(long id) {
        super.id(id);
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

    @Override
    public MovieRecommendCellModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MovieRecommendCellModel data(VideoItem data) {
        // Delegates to setData, so onMutation runs in one place.
        setData(data);
        return this;
    }

    @Override
    public MovieRecommendCellModel onClick(OnModelClickListener<MovieRecommendCellModel, DataBindingEpoxyModel.DataBindingHolder> onClick) {
        // Delegates to setOnClick, which wraps a non-null listener.
        setOnClick(onClick);
        return this;
    }
}
