package app.ui.epoxy.models;

import app.stamp.selector.fragment.StampGroupViewData;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when instantiating a model.
 */
public interface StampGroupButtonModelBuilder {
    /**
     * Implemented by passing the id to the superclass id(long) and returning the builder for
     * chaining.
     */
    StampGroupButtonModelBuilder setId(long id);

    /**
     * Binding model attribute.
     */
    StampGroupButtonModelBuilder setData(StampGroupViewData data);

    /**
     * Binding model attribute.
     */
    StampGroupButtonModelBuilder setOnClick(OnModelClickListener<StampGroupButtonModel, DataBindingEpoxyModel.DataBindingHolder> onClick);

    StampGroupButtonModelBuilder id(long id);

    StampGroupButtonModelBuilder id(CharSequence key);

    StampGroupButtonModelBuilder id(Number... ids);

    StampGroupButtonModelBuilder onClick(OnModelClickListener<StampGroupButtonModel, DataBindingEpoxyModel.DataBindingHolder> onClick);
}
