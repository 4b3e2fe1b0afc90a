package app.base;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for LoadingMoreModel. The layout has no variables, so only the id, the span size and
 * the bind and visibility callbacks can be set; the callbacks have a few names for the same field.
 */
public interface LoadingModelBuilder {
    LoadingModelBuilder setId(CharSequence id);

    LoadingModelBuilder id(CharSequence key);

    LoadingModelBuilder id(CharSequence key, CharSequence... otherKeys);

    LoadingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    LoadingModelBuilder onBind(OnModelBoundListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> callback);

    LoadingModelBuilder loadMoreCallback(OnModelBoundListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> callback);

    LoadingModelBuilder onBindListener(OnModelBoundListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> callback);

    LoadingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> listener);
}
