/*
 * Static hooks for seek, play-when-ready, pause, loading, progress and stop events, each taking a
 * VideoListener and an ExoVideoView. None of them does anything, so calls to them have no effect.
 */
package app.player.exo;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.ExoVideoView;

// Empty default implementations of the player listener callbacks.
public final class PlayerEventDispatch {
    /**
     * None of the arguments are read, so null values pass through without error.
     */
    public static void dispatchSeek(final ExoVideoView.VideoListener listener, ExoVideoView view, final long position, final boolean shift) {
    }

    public static void dispatchPlayWhenReady(final ExoVideoView.VideoListener listener, ExoVideoView view, final boolean playWhenReady) {
    }

    public static void dispatchPause(final ExoVideoView.VideoListener listener, ExoVideoView view) {
    }

    public static void dispatchLoading(final ExoVideoView.VideoListener listener, ExoVideoView view, final boolean loading) {
    }

    public static void dispatchProgress(final ExoVideoView.VideoListener listener, ExoVideoView view, final long p, final long b, final long d) {
    }

    public static void dispatchStop(final ExoVideoView.VideoListener listener, ExoVideoView view) {
    }
}
