/*
 * View-limit dialog listener for the video player view: a premium click logs the movie's view
 * limit, launches the premium appeal screen from the view's activity, then dismisses the
 * no-premium dialog if one is held.
 */
package app.fenronor.video.listeners;

import app.account.DebugLog;
import app.strings.StringHelper;
import app.video.info.ViewLimitDialog.ViewLimitListener;
import jp.co.bravolix.openrecviewapp.legacy.ui.premium.PremiumAppealActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerView;

public class PremiumAppealClickListener implements ViewLimitListener {

    public final VideoPlayerView playerView;

    public PremiumAppealClickListener(VideoPlayerView view) {
        this.playerView = view;
    }

    public void onPremiumClick() {
        DebugLog.trace("VideoPlayerView", StringHelper.newBuilderFrom("checkNoPremiumHasPermissionArchive onClickPremium [")
                .append(playerView.movie.getViewsLimit())
                .append("]").toString());
        PremiumAppealActivity.launch(playerView.getActivity());
        // The dialog may not exist when this runs, hence the null check.
        if (playerView.noPremiumDialog != null) {
            playerView.noPremiumDialog.dismiss();
        }
    }
}
