/*
 * Handles a single capture lookup for the video player activity. A non-null item is stored and
 * passed to the activity's capture-loaded handler. An error or a null item falls back to loading
 * the capture list by the activity's capture id, which CaptureListCallback then handles.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import app.callback.AsyncCallback;

public class CaptureItemCallback extends AsyncCallback<CaptureItem> {
    public final VideoPlayerActivity activity;

    public CaptureItemCallback(VideoPlayerActivity activity, CaptureItem... lastValue) {
        super(lastValue);
        this.activity = activity;
    }

    @Override
    public void onError(FenronorErrorException error) {
        activity.captureRepository.loadCaptureList(activity.captureId, new CaptureListCallback(activity));
    }

    @Override
    public void onSuccess(CaptureItem result) {
        activity.captureItem = result;
        if (result == null) {
            activity.captureRepository.loadCaptureList(activity.captureId, new CaptureListCallback(activity));
        } else {
            VideoPlayerActivity.onCaptureLoaded(activity, result);
        }
    }
}
