/*
 * Chaining builder for the spacing Epoxy model; each method returns the builder, so calls compose.
 * onBind receives the bound SpacingBindingModel with its data-binding holder.
 */
package app.base;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when
 * instantiating a SpacingBindingModel. weight, height and spacingHeight all set the height.
 */
public interface ContentModelBuilder {
    ContentModelBuilder id(CharSequence id);

    ContentModelBuilder id(CharSequence id, CharSequence... otherIds);

    /**
     * Array form of the varargs id, for callers that cannot use varargs syntax.
     */
    ContentModelBuilder idVarargs(CharSequence id, CharSequence[] otherIds);

    ContentModelBuilder weight(Float height);

    ContentModelBuilder height(Float height);

    ContentModelBuilder spacingHeight(Float height);

    /**
     * Lets a grid give this spacing row its own span count.
     */
    ContentModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    ContentModelBuilder onBind(OnModelBoundListener<SpacingBindingModel, DataBindingEpoxyModel.DataBindingHolder> callback);
}
