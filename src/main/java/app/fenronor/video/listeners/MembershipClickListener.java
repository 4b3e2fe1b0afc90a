/*
 * Handles a tap on the membership action for a movie's subscription and chooses by membership
 * state. An active membership just closes the overlay panel, a missing one closes it and opens the
 * purchase page, and an inactive one asks for the membership to be resumed. The resume request
 * goes through SubsBridge from Koin, and its result comes back to ResumeMembershipCallback.
 */
package app.fenronor.video.listeners;

import android.view.View;

import app.api.controller.ActivityViewModelHolder;
import app.bridge.ResultListener;
import app.bridge.SubsBridge;
import app.subscription.Membership;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPagePermission;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class MembershipClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;
    public final MoviePlayPagePermission.Subs subs;

    public MembershipClickListener(VideoPlayerActivity videoPlayerActivity, MoviePlayPagePermission.Subs subs) {
        this.activity = videoPlayerActivity;
        this.subs = subs;
    }

    @Override
    public final void onClick(View view) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        Membership membership = this.subs.getMembership();
        if (membership != null && membership.isActive()) {
            videoPlayerActivity.closeOverlayPanel();
        } else if (membership == null) {
            videoPlayerActivity.closeOverlayPanel();
            videoPlayerActivity.openPurchasePage();
        } else {
            // The alert bar shows loading while the resume request is pending, so alertBar must be
            // set at this point.
            videoPlayerActivity.alertBar.getView().setLoading(true);
            ActivityViewModelHolder holder = videoPlayerActivity.subscriptionHolder;
            String id = videoPlayerActivity.moviePlayPage.getUser().getId();
            ResumeMembershipCallback listener = new ResumeMembershipCallback(videoPlayerActivity);
            // With no user id, nothing is sent and the loading state set above is left as it is.
            if (id != null) {
                // The result comes back through ResumeMembershipCallback, wrapped for the
                // subscription holder.
                ResultListener bridgeListener = holder.createListener(listener);
                SubsBridge subsBridge = org.koin.java.KoinJavaComponent.get(SubsBridge.class);
                subsBridge.postResumeMembership(id, bridgeListener);
            }
        }
    }
}
