/*
 * Completes a resume-membership request from the video player activity. On success the membership
 * dialog is hidden, the play page's charge is updated with the returned Charge and a done toast is
 * shown. On failure the dialog's loading state is turned off and the error is shown, while the
 * dialog stays open.
 */
package app.fenronor.video.listeners;

import app.callback.AsyncCallback;
import app.legacy.observer.CoroutineUtils;
import app.subscription.Charge;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public class ResumeMembershipCallback extends AsyncCallback<Charge> {

    public final VideoPlayerActivity activity;

    public ResumeMembershipCallback(VideoPlayerActivity activity, Charge... lastValue) {
        super(lastValue);
        this.activity = activity;
    }

    @Override
    public void onError(FenronorErrorException error) {
        activity.resumeMembershipDialog.getView().setLoading(false);
        activity.showError(error);
    }

    @Override
    public void onSuccess(Charge result) {
        VideoPlayerActivity videoPlayerActivity = activity;
        String str = VideoPlayerActivity.TAG;
        videoPlayerActivity.hideMembershipDialog();
        activity.playPage.updateCharge(result);
        CoroutineUtils.showToast(activity, R.string.resume_membership_done);
    }
}
