/*
 * Declares what the emptyState and emptyView Kotlin builders let their initializers call: ids,
 * span size, the icon aliases and the message aliases, each returning the builder so that calls
 * chain. Members of EmptyStateModel outside this interface, such as modelId, textId, setIconRes
 * and setMessage, cannot be reached there without a cast.
 */
package app.base;

import androidx.annotation.DrawableRes;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when
 * instantiating an EmptyStateModel. The icon and the message each have several setter names.
 */
public interface EmptyStateModelBuilder {
    EmptyStateModelBuilder id(CharSequence key);

    EmptyStateModelBuilder id(CharSequence key, CharSequence... otherKeys);

    EmptyStateModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    EmptyStateModelBuilder iconRes(@DrawableRes int iconRes);

    EmptyStateModelBuilder icon(@DrawableRes int iconRes);

    EmptyStateModelBuilder image(@DrawableRes int iconRes);

    EmptyStateModelBuilder imageRes(@DrawableRes int iconRes);

    EmptyStateModelBuilder drawableRes(@DrawableRes int iconRes);

    EmptyStateModelBuilder message(String message);

    EmptyStateModelBuilder text(String message);

    EmptyStateModelBuilder title(String message);
}
