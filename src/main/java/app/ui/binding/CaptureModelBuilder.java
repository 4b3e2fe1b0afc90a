/*
 * Declares the chainable setters that CaptureModel_ implements and that the captureModel and
 * captureItem builders expose: Epoxy id overloads, the Capture, a click listener in model-aware or
 * plain form, and a span size override.
 */
package app.ui.binding;

import android.view.View;
import app.capture.Capture;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when instantiating a model.
 */
public interface CaptureModelBuilder {
    CaptureModelBuilder id(long id);

    CaptureModelBuilder id(Number... ids);

    CaptureModelBuilder id(long id1, long id2);

    CaptureModelBuilder id(CharSequence key);

    CaptureModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CaptureModelBuilder id(CharSequence key, long id);

    CaptureModelBuilder data(Capture data);

    /**
     * Here the listener has a single name; CaptureModel_ wraps the model-aware form into a plain
     * View.OnClickListener.
     */
    CaptureModelBuilder clickListener(OnModelClickListener<CaptureModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);

    CaptureModelBuilder clickListener(View.OnClickListener clickListener);

    CaptureModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
