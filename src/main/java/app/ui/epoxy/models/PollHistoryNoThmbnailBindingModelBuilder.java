/*
 * Declares the chained setters for a poll history row without a thumbnail: Epoxy ids, the
 * PollDetail to show, whether the movie can be played, and a vote click listener in two forms.
 * Each returns the builder for further calls.
 */
package app.ui.epoxy.models;

import android.view.View;
import app.poll.PollDetail;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when
 * instantiating a PollHistoryNoThmbnailBindingModel. enabledMovie sets isEnabledPlay and onVoteClick
 * sets the listener.
 */
public interface PollHistoryNoThmbnailBindingModelBuilder {
    PollHistoryNoThmbnailBindingModelBuilder id(long id);

    PollHistoryNoThmbnailBindingModelBuilder id(CharSequence key);

    PollHistoryNoThmbnailBindingModelBuilder id(Number... ids);

    PollHistoryNoThmbnailBindingModelBuilder data(PollDetail data);

    /**
     * Boxed Boolean, so the flag may also be passed as null.
     */
    PollHistoryNoThmbnailBindingModelBuilder enabledMovie(Boolean isEnabledPlay);

    /**
     * The model-aware form also receives the model and its holder on a click. The
     * View.OnClickListener overload takes a plain listener.
     */
    PollHistoryNoThmbnailBindingModelBuilder onVoteClick(OnModelClickListener<PollHistoryNoThmbnailBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    PollHistoryNoThmbnailBindingModelBuilder onVoteClick(View.OnClickListener listener);
}
