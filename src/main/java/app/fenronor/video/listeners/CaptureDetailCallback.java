/*
 * Handles the result of a capture detail request for the video player activity. The first detail
 * item is stored on the activity and combined with the activity's already loaded capture item into
 * a play page, which goes to the activity's play-page handler. A request error or an empty result
 * both end in the activity's load-error handler.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureDetailItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureDetailListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import app.callback.AsyncCallback;

public class CaptureDetailCallback extends AsyncCallback<CaptureDetailListItem> {

    public final VideoPlayerActivity activity;

    public CaptureDetailCallback(VideoPlayerActivity activity, CaptureDetailListItem... lastValue) {
        super(lastValue);
        this.activity = activity;
    }

    @Override
    public void onError(FenronorErrorException error) {
        VideoPlayerActivity.onLoadError(activity, error);
    }

    @Override
    public void onSuccess(CaptureDetailListItem result) {
        // getFirstItem may yield null, and the field is assigned before the check, so an empty
        // result also clears any earlier detail.
        CaptureDetailItem captureDetailItem = (CaptureDetailItem) result.getFirstItem();
        activity.captureDetailItem = captureDetailItem;
        if (captureDetailItem == null) {
            VideoPlayerActivity.onLoadError(activity, new FenronorErrorException());
            return;
        }
        VideoPlayerActivity videoPlayerActivity = activity;
        VideoPlayerActivity.onMoviePlayPageLoaded(videoPlayerActivity, MoviePlayPage.convertMoviePlayPage(videoPlayerActivity.captureItem, captureDetailItem));
    }
}
