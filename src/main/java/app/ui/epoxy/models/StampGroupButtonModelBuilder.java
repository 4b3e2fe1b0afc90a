package app.ui.epoxy.models;

import app.stamp.selector.fragment.StampGroupViewData;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when instantiating a model.
 */
public interface StampGroupButtonModelBuilder {
    /**
     * Implemented by passing the id to the superclass q0 and returning the builder for chaining.
     */
    StampGroupButtonModelBuilder setId(long id);

    /**
     * Binding model attribute.
     */
    StampGroupButtonModelBuilder setData(StampGroupViewData data);

    /**
     * Binding model attribute.
     */
    StampGroupButtonModelBuilder setOnClick(x0.a.a.s0<StampGroupButtonModel, x0.a.a.j.a> onClick);

}
