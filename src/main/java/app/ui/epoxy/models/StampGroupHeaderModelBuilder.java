/*
 * Declares the chained setters for a stamp group header: Epoxy ids in four forms, the
 * StampGroupDetail to show, whether the appeal is visible, the appeal click listener in two forms
 * and a span override. Each returns the builder so a header can be set up in one chain.
 */
package app.ui.epoxy.models;

import android.view.View;
import app.channel.state.StampGroupDetail;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when
 * instantiating a StampGroupHeaderModel. stampGroup sets data and appealClickListener sets the button
 * click.
 */
public interface StampGroupHeaderModelBuilder {
    StampGroupHeaderModelBuilder id(long id);

    StampGroupHeaderModelBuilder id(CharSequence key);

    /**
     * The extra keys are combined with the first key into one id, so the same keys in the same
     * order give the same id.
     */
    StampGroupHeaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

    StampGroupHeaderModelBuilder id(Number... ids);

    StampGroupHeaderModelBuilder stampGroup(StampGroupDetail data);

    /**
     * Boxed Boolean, so visibility may also be passed as null.
     */
    StampGroupHeaderModelBuilder visibleAppeal(Boolean visibleAppeal);

    /**
     * The model-aware form also receives the model and its holder on a click.
     */
    StampGroupHeaderModelBuilder appealClickListener(OnModelClickListener<StampGroupHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    StampGroupHeaderModelBuilder appealClickListener(View.OnClickListener listener);

    /**
     * The callback chooses how many grid spans the header takes, in place of the model's default.
     */
    StampGroupHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
