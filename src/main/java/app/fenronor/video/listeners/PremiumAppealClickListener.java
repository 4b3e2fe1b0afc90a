package app.fenronor.video.listeners;

import app.account.DebugLog;
import app.strings.StringHelper;
import app.video.info.ViewLimitListener;
import jp.co.bravolix.openrecviewapp.legacy.ui.premium.PremiumAppealActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerView;

/**
 * Handles the premium button on the view-limit dialog.
 */
public class PremiumAppealClickListener implements ViewLimitListener {

    public final VideoPlayerView view;

    public PremiumAppealClickListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onPremiumClick() {
        // Logs the movie's view limit for tracing before launching the premium appeal screen.
        DebugLog.trace("VideoPlayerView", StringHelper.newBuilderFrom("checkNoPremiumHasPermissionArchive onClickPremium [")
                .append(view.movie.getViewsLimit())
                .append("]").toString());
        PremiumAppealActivity.launch(view.getActivity());
        // The dialog may never have been shown, so it is dismissed only when present.
        if (view.noPremiumDialog != null) {
            view.noPremiumDialog.dismiss();
        }
    }
}
