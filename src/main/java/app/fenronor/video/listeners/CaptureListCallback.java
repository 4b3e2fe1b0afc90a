/*
 * Used by CaptureItemCallback as its fallback. The first entry of the loaded capture list becomes
 * the activity's capture item and is reported as loaded. The activity's load-error handler runs
 * when the list request fails or the list has no first entry.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import app.callback.AsyncCallback;

public class CaptureListCallback extends AsyncCallback<CaptureListItem> {

    public final VideoPlayerActivity activity;

    public CaptureListCallback(VideoPlayerActivity activity, CaptureListItem... lastValue) {
        super(lastValue);
        this.activity = activity;
    }

    @Override
    public void onError(FenronorErrorException error) {
        VideoPlayerActivity.onLoadError(activity, error);
    }

    @Override
    public void onSuccess(CaptureListItem result) {
        CaptureItem captureItem = (CaptureItem) result.getFirstItem();
        activity.captureItem = captureItem;
        // A new exception is created here because no request error exists to pass on.
        if (captureItem == null) {
            VideoPlayerActivity.onLoadError(activity, new FenronorErrorException());
        } else {
            VideoPlayerActivity.onCaptureLoaded(activity, captureItem);
        }
    }
}
