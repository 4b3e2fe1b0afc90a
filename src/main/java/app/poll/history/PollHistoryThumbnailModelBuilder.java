/*
 * Fluent builder interface for the poll history thumbnail model: each setter returns the builder,
 * so an Epoxy builder block can chain the calls.
 */
package app.poll.history;

import android.view.View;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when
 * instantiating a PollHistoryThumbnailModel. enabledMovie sets enabledPlay; onPollClick sets the
 * play listener (Move), onVoteClick the show listener (Show result) and onOptionClick the share listener.
 */
public interface PollHistoryThumbnailModelBuilder {
    /**
     * The model id can be set three ways: from a long, from several numbers combined into one id,
     * or from a text key.
     */
    PollHistoryThumbnailModelBuilder id(long id);

    PollHistoryThumbnailModelBuilder id(Number... ids);

    PollHistoryThumbnailModelBuilder id(CharSequence key);

    PollHistoryThumbnailModelBuilder data(PollHistoryPollViewData data);

    PollHistoryThumbnailModelBuilder enabledMovie(boolean enabledPlay);

    /**
     * Each click setter has two overloads. One receives the model, the PollHistoryThumbnailView,
     * the clicked view and the position; the other is a plain View listener.
     */
    PollHistoryThumbnailModelBuilder onPollClick(OnModelClickListener<PollHistoryThumbnailModel, PollHistoryThumbnailView> listener);

    PollHistoryThumbnailModelBuilder onPollClick(View.OnClickListener listener);

    PollHistoryThumbnailModelBuilder onVoteClick(OnModelClickListener<PollHistoryThumbnailModel, PollHistoryThumbnailView> listener);

    PollHistoryThumbnailModelBuilder onVoteClick(View.OnClickListener listener);

    PollHistoryThumbnailModelBuilder onOptionClick(OnModelClickListener<PollHistoryThumbnailModel, PollHistoryThumbnailView> listener);

    PollHistoryThumbnailModelBuilder onOptionClick(View.OnClickListener listener);
}
