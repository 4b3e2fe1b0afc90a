/*
 * Declares the setters that CaptureCell_ implements, each returning the builder so that calls
 * chain: Epoxy id overloads, the Capture, the cell's click listener and a span size override.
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
public interface CaptureCellModelBuilder {
    /**
     * Every id overload ends in the base model's id, so a later id call replaces an earlier one.
     */
    CaptureCellModelBuilder id(long id);

    CaptureCellModelBuilder id(Number... ids);

    CaptureCellModelBuilder id(long id1, long id2);

    CaptureCellModelBuilder id(CharSequence key);

    CaptureCellModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CaptureCellModelBuilder id(CharSequence key, long id);

    CaptureCellModelBuilder data(Capture data);

    /**
     * Alias of data; in CaptureCell_ both write the same Capture field.
     */
    CaptureCellModelBuilder capture(Capture data);

    CaptureCellModelBuilder onClick(OnModelClickListener<CaptureCell_, DataBindingEpoxyModel.DataBindingHolder> onClick);

    CaptureCellModelBuilder onClick(View.OnClickListener onClick);

    /**
     * Alias pair of onClick; in CaptureCell_ all four click overloads write one listener field.
     */
    CaptureCellModelBuilder clickListener(OnModelClickListener<CaptureCell_, DataBindingEpoxyModel.DataBindingHolder> onClick);

    CaptureCellModelBuilder clickListener(View.OnClickListener onClick);

    CaptureCellModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
