/*
 * Handles loaded reaction stats for the video player activity. A new CaptureDetailItem with its
 * stats list set replaces the activity's capture detail and is combined with the activity's
 * capture item into a play page for the activity's play-page handler. A failed request or a null
 * result goes to the load-error handler.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureDetailItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ReactionStatsListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import app.callback.AsyncCallback;

public class ReactionStatsCallback extends AsyncCallback<ReactionStatsListItem> {

    public final VideoPlayerActivity activity;

    public ReactionStatsCallback(VideoPlayerActivity activity, ReactionStatsListItem... lastValue) {
        super(lastValue);
        this.activity = activity;
    }

    @Override
    public void onError(FenronorErrorException error) {
        VideoPlayerActivity.onLoadError(activity, error);
    }

    @Override
    public void onSuccess(ReactionStatsListItem result) {
        if (result == null) {
            VideoPlayerActivity.onLoadError(activity, new FenronorErrorException());
            return;
        }
        // A new item is made on each load, so detail fields from an earlier load are not carried
        // over.
        activity.captureDetailItem = new CaptureDetailItem();
        activity.captureDetailItem.setReactionStatsList(result.getItems());
        VideoPlayerActivity videoPlayerActivity = activity;
        VideoPlayerActivity.onMoviePlayPageLoaded(videoPlayerActivity, MoviePlayPage.convertMoviePlayPage(videoPlayerActivity.captureItem, videoPlayerActivity.captureDetailItem));
    }
}
