package app.ui.epoxy.models;

import app.chat.model.VideoItem;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when instantiating a model.
 */
public interface MovieRecommendCellModelBuilder {

    /**
     * The text is handed to id(CharSequence), not to a binding variable, so data and onClick stay
     * unchanged.
     */
    MovieRecommendCellModelBuilder setText(CharSequence text);

    /**
     * Binding model attribute.
     */
    MovieRecommendCellModelBuilder setOnClick(OnModelClickListener<MovieRecommendCellModel, DataBindingEpoxyModel.DataBindingHolder> onClick);

    /**
     * Binding model attribute.
     */
    MovieRecommendCellModelBuilder setData(VideoItem data);

    MovieRecommendCellModelBuilder id(long id);

    MovieRecommendCellModelBuilder id(CharSequence key);

    MovieRecommendCellModelBuilder data(VideoItem data);

    MovieRecommendCellModelBuilder onClick(OnModelClickListener<MovieRecommendCellModel, DataBindingEpoxyModel.DataBindingHolder> onClick);
}
