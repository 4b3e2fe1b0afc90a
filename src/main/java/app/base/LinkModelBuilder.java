/*
 * Declares the chained calls that the linkModel Kotlin builder offers: six id overloads for
 * numeric, string and mixed keys, a text, a click listener in two forms, and span size. Both
 * clickListener forms write the same field in LinkModel_, so whichever is called last wins.
 */
package app.base;

import android.view.View;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when instantiating a model.
 */
public interface LinkModelBuilder {
    LinkModelBuilder id(long id);

    LinkModelBuilder id(Number... ids);

    LinkModelBuilder id(long id1, long id2);

    LinkModelBuilder id(CharSequence key);

    LinkModelBuilder id(CharSequence key, CharSequence... otherKeys);

    LinkModelBuilder id(CharSequence key, long id);

    LinkModelBuilder text(String text);

    LinkModelBuilder clickListener(OnModelClickListener<LinkModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);

    LinkModelBuilder clickListener(View.OnClickListener clickListener);

    LinkModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
