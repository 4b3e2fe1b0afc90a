/*
 * Chainable configuration for the empty stamp-history model. It has no content setters, only
 * identity and span size, and each returns the builder so a controller can chain them.
 */
package app.ui.epoxy.models;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when instantiating a model.
 */
public interface StampHistoryEmptyBindingModelBuilder {
    StampHistoryEmptyBindingModelBuilder id(long id);

    StampHistoryEmptyBindingModelBuilder id(Number... ids);

    StampHistoryEmptyBindingModelBuilder id(long id1, long id2);

    StampHistoryEmptyBindingModelBuilder id(CharSequence key);

    StampHistoryEmptyBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

    StampHistoryEmptyBindingModelBuilder id(CharSequence key, long id);

    StampHistoryEmptyBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
