/*
 * Runs when the user confirms the unfollow dialog. It logs a link event for the user's identify
 * id. It then searches the channel view model's channel list input for a followee whose channel id
 * equals that identify id, and calls follow on that channel with true. If the list is null or no
 * channel matches, only the analytics event happens.
 */
package app.video.info;

import android.content.DialogInterface;

import app.analytics.AnalyticsTracker;
import app.movie.MovieModule;
import app.channel.model.Followee;
import movie.watch.shared.viewmodel.ChannelViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

public final class UnfollowClickListener implements DialogInterface.OnClickListener {
    public final VideoInfoHolder holder;
    public final User user;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        VideoInfoHolder holder = this.holder;
        User user = this.user;
        Objects.requireNonNull(holder);
        String identifyId = user.getIdentifyId();
        // Only the analytics call is guarded. A null id still reaches the search, where
        // Intrinsics.areEqual matches it only against a channel whose id is also null.
        if (identifyId != null) {
            ((AnalyticsTracker) MovieModule.analyticsTracker.getValue()).trackLink(identifyId);
        }
        ChannelViewModel channelViewModel = holder.fragment.channelViewModel;
        String identifyId2 = user.getIdentifyId();
        Objects.requireNonNull(channelViewModel);
        // This reads getChannelListInput, a different source from the getChannels list that the
        // follow callback filters.
        Iterable followees = (List<Followee>) channelViewModel.getChannelListInput().getValue();
        if (followees != null) {
            // First followee whose channel matches the user's channel id
            Followee found = null;
            for (Object obj : followees) {
                Followee followee = (Followee) obj;
                if (Intrinsics.areEqual(followee.getChannel().getId(), identifyId2)) {
                    found = followee;
                    // Only the first match counts; later followees with the same channel id are
                    // ignored.
                    break;
                }
            }
            if (found != null) {
                channelViewModel.follow(found.getChannel(), true);
            }
        }
    }

    public UnfollowClickListener(VideoInfoHolder videoInfoHolder, User user) {
        this.holder = videoInfoHolder;
        this.user = user;
    }
}
