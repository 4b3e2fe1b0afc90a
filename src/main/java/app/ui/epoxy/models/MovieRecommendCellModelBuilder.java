package app.ui.epoxy.models;

import app.chat.model.VideoItem;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when instantiating a model.
 */
public interface MovieRecommendCellModelBuilder {

    /**
     * The text is handed to r0, not to a binding variable, so data and onClick stay unchanged.
     */
    MovieRecommendCellModelBuilder setText(CharSequence text);

    /**
     * Binding model attribute.
     */
    MovieRecommendCellModelBuilder setOnClick(x0.a.a.s0<MovieRecommendCellModel, x0.a.a.j.a> onClick);

    /**
     * Binding model attribute.
     */
    MovieRecommendCellModelBuilder setData(VideoItem data);
}
