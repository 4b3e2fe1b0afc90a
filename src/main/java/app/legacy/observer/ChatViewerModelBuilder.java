/*
 * Fluent setter contract for the capture chat viewer model: each method returns the builder so
 * calls chain. CaptureChatViewerModel implements it and turns the title into its Epoxy id.
 */
package app.legacy.observer;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface ChatViewerModelBuilder {
    ChatViewerModelBuilder setOnVisibilityStateChangedListener(OnModelUnboundListener<CaptureChatViewerModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    ChatViewerModelBuilder setTitle(CharSequence title);

    ChatViewerModelBuilder setOnBoundListener(OnModelBoundListener<CaptureChatViewerModel, DataBindingEpoxyModel.DataBindingHolder> listener);
}
