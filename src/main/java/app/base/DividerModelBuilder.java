/*
 * Chaining surface that DividerModel implements, so code building a divider sees only the id and
 * span-size setters; each returns the builder for further calls.
 */
package app.base;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when
 * instantiating a DividerModel. The layout has no variables, so only the id and span size can be
 * set.
 */
public interface DividerModelBuilder {
    DividerModelBuilder id(CharSequence key);

    DividerModelBuilder id(CharSequence key, CharSequence... otherKeys);

    DividerModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
