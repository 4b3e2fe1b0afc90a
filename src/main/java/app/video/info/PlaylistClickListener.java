/*
 * Handles a tap on the playlist control of the video info screen. When
 * VideoPrefs.isAutoPlayEnabled() returns false, it shows login instead and stops. Otherwise, for a
 * movie with an identify id, it opens a PlaylistDialog for that movie and reports a movie-stop
 * event to analytics.
 */
package app.video.info;

import android.view.View;

import app.analytics.AnalyticsTracker;
import app.movie.MovieModule;
import app.chat.model.VideoItem;
import app.endpoints.VideoPrefs;
import app.feature.playlist.manage.PlaylistDialog;
import app.legacy.observer.CoroutineUtils;
import app.movie.mapper.MovieMapper;
import app.playlist2.ItemType;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;

public final class PlaylistClickListener implements View.OnClickListener {
    public final VideoInfoFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoInfoFragment videoInfoFragment = this.fragment;
        Objects.requireNonNull(videoInfoFragment);
        if (!VideoPrefs.isAutoPlayEnabled()) {
            CoroutineUtils.showLogin(videoInfoFragment.getActivity());
            return;
        }
        Movie movie = videoInfoFragment.getMovie();
        // A missing movie or identify id makes the tap do nothing at all: no dialog and no
        // analytics event.
        if (movie != null && movie.getIdentifyId() != null) {
            String identifyId = movie.getIdentifyId();
            Intrinsics.checkNotNullParameter(identifyId, "movieId");
            PlaylistDialog playlistDialog = new PlaylistDialog();
            playlistDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair("playlist_type", ItemType.Movie), new Pair("content_id", identifyId)}));
            // Using the child fragment manager ties the dialog to this fragment's lifecycle rather
            // than to the activity's.
            playlistDialog.show(videoInfoFragment.getChildFragmentManager(), "TAG");
            VideoItem kotlinMovieWithDefaults = MovieMapper.toKotlinMovie(movie, null);
            // The stop event is sent only when the mapper yields a VideoItem. A null mapping skips
            // tracking, but the dialog is already showing.
            if (kotlinMovieWithDefaults != null) {
                ((AnalyticsTracker) MovieModule.analyticsTracker.getValue()).trackMovieStop(kotlinMovieWithDefaults);
            }
        }
    }

    public PlaylistClickListener(VideoInfoFragment videoInfoFragment) {
        this.fragment = videoInfoFragment;
    }
}
