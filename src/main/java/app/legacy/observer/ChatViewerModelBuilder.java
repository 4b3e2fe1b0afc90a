package app.legacy.observer;

import x0.a.a.j;
import x0.a.a.p0;
import x0.a.a.t0;

/**
 * Each setter returns the builder, so calls can be chained.
 */
public interface ChatViewerModelBuilder {
    ChatViewerModelBuilder setOnVisibilityStateChangedListener(t0<CaptureChatViewerModel, j.a> listener);

    ChatViewerModelBuilder setTitle(CharSequence title);

    ChatViewerModelBuilder setOnBoundListener(p0<CaptureChatViewerModel, j.a> listener);
}
