/*
 * Fills the capture edit screen from the first capture returned by a load request, then tells the
 * screen to refresh. On success it stores that capture on the activity and scales its start and
 * end times into trim bounds. It copies the capture's public flag onto the switch and picks the
 * thumbnail index whose name matches the current thumbnail. On error it only shows the error.
 */
package app.ui.adapter;

import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureDataItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.capture.CaptureEditActivity;

public class CaptureLoadCallback extends AsyncCallback {
    public final CaptureEditActivity activity;

    public CaptureLoadCallback(CaptureEditActivity captureEditActivity, CaptureListItem... captureListItemArr) {
        super(captureListItemArr);
        this.activity = captureEditActivity;
    }

    @Override // app.callback.AsyncCallback
    public void onError(FenronorErrorException fenronorErrorException) {
        this.activity.showError(fenronorErrorException);
    }

    @Override // app.callback.AsyncCallback
    public void onSuccess(Object obj) {
        // The result is cast and used without a null check, so a null obj would fail at
        // getFirstItem.
        CaptureListItem captureListItem = (CaptureListItem) obj;
        this.activity.captureItem = (CaptureItem) captureListItem.getFirstItem();
        CaptureEditActivity captureEditActivity = this.activity;
        if (captureEditActivity.captureItem != null) {
            // Both bounds are scaled by 1000, so a start time of 12 becomes a trim start of 12000.
            captureEditActivity.trimStartTime = captureEditActivity.captureItem.getCapture().getStartTime() * 1000;
            CaptureEditActivity captureEditActivity2 = this.activity;
            captureEditActivity2.trimEndTime = captureEditActivity2.captureItem.getCapture().getEndTime() * 1000;
            this.activity.publicSwitch.setChecked(this.activity.captureItem.getCapture().isPublic());
            String thumbnailName = CaptureDataItem.getThumbnailName(this.activity.captureItem.getCapture().getThumbnailUrl());
            // Thumbnails are matched by the names from getThumbnailName, not by full URLs. If
            // either value is null, or no URL matches, selectedThumbnailIndex keeps its previous
            // value. Example: if only the third URL yields the current name, the index becomes 2.
            if (!(thumbnailName == null || this.activity.captureItem.getCapture().getThumbnailUrls() == null)) {
                int i = 0;
                for (String str : this.activity.captureItem.getCapture().getThumbnailUrls()) {
                    if (thumbnailName.equals(CaptureDataItem.getThumbnailName(str))) {
                        this.activity.selectedThumbnailIndex = i;
                        break;
                    }
                    i++;
                }
            }
        }
        // Runs even when no capture came back, so the screen still refreshes from the state it
        // already had.
        this.activity.onMemberStateChanged();
    }
}
