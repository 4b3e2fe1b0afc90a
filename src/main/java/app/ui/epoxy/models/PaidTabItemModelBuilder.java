/*
 * Declares the chained setters for a paid-tab card: Epoxy ids, the image and icon addresses, the
 * texts, the button style, icon and label, a click listener and a span override. Every setter
 * returns the builder so a card can be set up in one chain.
 */
package app.ui.epoxy.models;

import android.view.View;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when instantiating a model.
 */
public interface PaidTabItemModelBuilder {
    PaidTabItemModelBuilder id(long id);

    PaidTabItemModelBuilder id(Number... ids);

    PaidTabItemModelBuilder id(long id1, long id2);

    PaidTabItemModelBuilder id(CharSequence key);

    PaidTabItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    PaidTabItemModelBuilder id(CharSequence key, long id);

    PaidTabItemModelBuilder imageUrl(String imageUrl);

    PaidTabItemModelBuilder iconUrl(String iconUrl);

    PaidTabItemModelBuilder header(String header);

    PaidTabItemModelBuilder title(String title);

    PaidTabItemModelBuilder description(String description);

    /**
     * Boxed, so it may be left null; the model hands it to the layout as given.
     */
    PaidTabItemModelBuilder isButtonStroke(Boolean isButtonStroke);

    PaidTabItemModelBuilder buttonIconUrl(String buttonIconUrl);

    PaidTabItemModelBuilder button(String button);

    /**
     * Both listener overloads fill the same slot in the model, so whichever is called last wins.
     */
    PaidTabItemModelBuilder listener(OnModelClickListener<PaidTabItemModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

    PaidTabItemModelBuilder listener(View.OnClickListener listener);

    /**
     * The callback chooses how many grid spans the card takes, in place of the model's default.
     */
    PaidTabItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
