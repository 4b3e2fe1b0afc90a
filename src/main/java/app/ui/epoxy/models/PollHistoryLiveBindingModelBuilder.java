/*
 * Declares the chained setters for a live poll history row: an Epoxy id from one number, a key or
 * several numbers, the PollDetail to show, a click listener in two forms and a span override. Each
 * returns the builder.
 */
package app.ui.epoxy.models;

import android.view.View;
import app.poll.PollDetail;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when
 * instantiating a PollHistoryLiveBindingModel.
 */
public interface PollHistoryLiveBindingModelBuilder {
    PollHistoryLiveBindingModelBuilder id(long id);

    PollHistoryLiveBindingModelBuilder id(CharSequence key);

    PollHistoryLiveBindingModelBuilder id(Number... ids);

    PollHistoryLiveBindingModelBuilder data(PollDetail data);

    /**
     * The model-aware form also passes the model and its holder when the row is clicked. The View
     * form takes a plain listener.
     */
    PollHistoryLiveBindingModelBuilder onClickListener(OnModelClickListener<PollHistoryLiveBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    PollHistoryLiveBindingModelBuilder onClickListener(View.OnClickListener listener);

    /**
     * The callback chooses how many grid spans the row takes, in place of the model's default.
     */
    PollHistoryLiveBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
