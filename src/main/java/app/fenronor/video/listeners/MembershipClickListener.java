package app.fenronor.video.listeners;

import android.view.View;

import app.api.controller.ActivityViewModelHolder;
import app.bridge.ResultListener;
import app.bridge.SubsBridge;
import app.subscription.Membership;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPagePermission;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

/**
 * Acts on the membership button in the overlay panel, based on the subscription state captured at
 * construction.
 */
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
        // Subscribed users just close the panel; there is nothing to buy.
        if (membership.subscribed) {
            videoPlayerActivity.closeOverlayPanel();
        } else if (membership.paymentRequired) {
            videoPlayerActivity.closeOverlayPanel();
            videoPlayerActivity.openPurchasePage();
        } else {
            // The loading state is set before the id check. With a null user id, no request is
            // sent and nothing here clears the loading state.
            videoPlayerActivity.alertBar.contentView.setLoading(true);
            ActivityViewModelHolder holder = videoPlayerActivity.subscriptionHolder;
            String id = videoPlayerActivity.moviePlayPage.getUser().getId();
            SubscribeResultListener listener = new SubscribeResultListener(videoPlayerActivity);
            if (id != null) {
                // The result comes back through SubscribeResultListener, wrapped for the
                // subscription holder.
                ResultListener bridgeListener = holder.createBridgeListener(listener);
                SubsBridge subsBridge = holder.subsBridge.getValue();
                subsBridge.subscribe(id, bridgeListener);
            }
        }
    }
}
