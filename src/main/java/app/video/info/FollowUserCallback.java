/*
 * Handles the reply to a follow request from the video info screen by clearing the fragment's
 * loading indicator. When the user is now followed, it reads the followee list from the channel
 * view model and filters it. If at least one followee is still unfollowed and fails the auth
 * check, it shows a cast-follow dialog for the current movie on the parent fragment manager.
 */
package app.video.info;

import app.api.controller.FollowController;
import app.channel.model.Followee;
import app.movie.castfollow.CastFollowDialogFragment;
import movie.watch.shared.viewmodel.ChannelViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

public final class FollowUserCallback implements FollowController.FollowListener {
    public final VideoInfoFragment fragment;
    public final Movie movie;

    @Override // app.api.controller.FollowController.FollowListener
    public final void onFollowChanged(User user) {
        VideoInfoFragment videoInfoFragment = this.fragment;
        Movie movie = this.movie;
        videoInfoFragment.dismissLoading();
        // An unfollow result stops here, with only the loading indicator cleared.
        if (user.isFollow()) {
            ChannelViewModel channelViewModel = videoInfoFragment.channelViewModel;
            Iterable followees = (List<Followee>) channelViewModel.getChannels().getValue();
            boolean z = false;
            ArrayList arrayList;
            if (followees == null) {
                arrayList = null;
            } else {
                arrayList = new ArrayList();
                // Casts that are neither followed nor passing the auth check
                for (Object obj : followees) {
                    Followee followee = (Followee) obj;
                    if (!followee.isFollow() && !channelViewModel.getAuthCheckUseCase().canHandle(followee.getChannel())) {
                        arrayList.add(obj);
                    }
                }
            }
            // z becomes true when the list is null or nothing qualified. For example, three
            // followees that are all already followed give an empty list, and no dialog is shown.
            if (arrayList == null || arrayList.isEmpty()) {
                z = true;
            }
            if (!z) {
                String identifyId = movie.getIdentifyId();
                // This throws if the movie has no identify id, so the dialog is never built
                // without one.
                Intrinsics.checkNotNullParameter(identifyId, "movieId");
                CastFollowDialogFragment castFollowDialogFragment = new CastFollowDialogFragment();
                // The id travels in the fragment arguments under "movie_id", which Android keeps
                // when it recreates the dialog.
                castFollowDialogFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair("movie_id", identifyId)}));
                castFollowDialogFragment.show(videoInfoFragment.getParentFragmentManager(), "VideoInfoFragment");
            }
        }
    }

    public FollowUserCallback(VideoInfoFragment videoInfoFragment, Movie movie) {
        this.fragment = videoInfoFragment;
        this.movie = movie;
    }
}
