/*
 * Declares the chained setters for a loading recommendation cell: an Epoxy id from one or several
 * keys, and a hook that runs when the cell is bound.
 */
package app.ui.epoxy.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when
 * instantiating a LoadingRecommendCellModel.
 */
public interface LoadingRecommendCellModelBuilder {
    LoadingRecommendCellModelBuilder id(CharSequence key);

    LoadingRecommendCellModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Epoxy calls this listener after the cell's view is bound, passing it the model and its
     * holder.
     */
    LoadingRecommendCellModelBuilder onBind(OnModelBoundListener<LoadingRecommendCellModel, DataBindingEpoxyModel.DataBindingHolder> listener);
}
