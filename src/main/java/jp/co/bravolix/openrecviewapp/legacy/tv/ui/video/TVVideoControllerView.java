/*
 * Builds the player's control panel in code: a translucent column at the bottom holding the title,
 * a time row and a row of tagged keys. Two paths move playback. Dragging the time bar reports at
 * once, while seek keys move a pending target that sendSeek reports once, SEEK_DELAY_MS after the
 * last press. Both reach the player only through the ScrubListener. setMovie, setDuration,
 * setEnabledDvr and setRewindEnabled feed isSeekable, which refreshButtons uses to show or hide
 * the seeking parts.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.session.PlaybackState;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;

import app.player.exo.PlaybackRates;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.data.UserSession;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.util.NumberFormatter;

/**
 * The controls over the TV player: the movie's title, the time bar with position and duration,
 * and a row of focusable keys (rewind, play/pause, fast forward, screen size, favorite, quality,
 * playback rate, rotation, login). The keys are not clickable: the player activity reads the
 * focused key ({@link #getFocusedKey()}) when the center key is pressed. Controls hide themselves
 * {@link #AUTO_HIDE_MS} after the last key press ({@link #scheduleAutoHide()}).
 */
public class TVVideoControllerView extends FrameLayout {

    /** Told where the user moved the playback position to. */
    public interface ScrubListener {
        void onScrubStop(long position);
    }

    public enum FocusedKey {
        NONE, REW, PLAY, FF, SCREEN_SIZE, FAVORITE, VIDEO_QUALITY, PLAYBACK_RATE, ROTATION, LOGIN
    }

    public enum ScreenSize {
        FULL, SMALL, CHAT
    }

    public static final long AUTO_HIDE_MS = 5000;
    /** A seek key moves by this much, more while it is held down. */
    public static final long SEEK_STEP_MS = 10000;
    /** Seeks made in a row are sent together once the keys rest this long. */
    public static final long SEEK_DELAY_MS = 500;

    public final View panel;
    public final TextView titleText;
    public final TextView positionText;
    public final TextView durationText;
    public final PositionTimeBar seekBar;
    public final ImageView rewindButton;
    public final ImageView playButton;
    public final ImageView fastForwardButton;
    public final TextView screenSizeButton;
    public final TextView favoriteButton;
    public final TextView qualityButton;
    public final TextView playbackRateButton;
    public final TextView rotationButton;
    public final TextView loginButton;

    /**
     * Also checked by the fade-out's end action, so a showControls during the fade keeps the panel
     * visible.
     */
    public boolean controlsVisible = true;
    public ScreenSize screenSize = ScreenSize.FULL;
    public ScrubListener listener;
    public Movie movie;
    /**
     * A duration of 0 makes isSeekable false.
     */
    public long duration;
    public boolean dvr;
    public boolean rewindEnabled = true;
    /** Target of the seek keys pressed in a row, or -1. */
    public long pendingSeekPosition = -1;

    private final Runnable autoHide = new Runnable() {
        @Override
        public void run() {
            hideControls(true);
        }
    };

    private final Runnable sendSeek = new Runnable() {
        @Override
        public void run() {
            // The target is read and cleared before it is reported. The next key press then starts
            // from the bar's position, which already shows this target.
            long target = pendingSeekPosition;
            pendingSeekPosition = -1;
            // Nothing is sent when no seek is pending or no listener is set.
            if (target >= 0 && listener != null) {
                listener.onScrubStop(target);
            }
        }
    };

    public TVVideoControllerView(Context context) {
        this(context, null);
    }

    public TVVideoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(padding * 2, padding, padding * 2, padding);
        column.setBackground(new ColorDrawable(0xB0000000));
        panel = column;

        titleText = text(context, null, 18);
        column.addView(titleText);

        LinearLayout timeRow = new LinearLayout(context);
        timeRow.setOrientation(LinearLayout.HORIZONTAL);
        timeRow.setGravity(Gravity.CENTER_VERTICAL);
        positionText = text(context, null, 14);
        durationText = text(context, null, 14);
        seekBar = new PositionTimeBar(context);
        // The time bar takes no focus, so the remote moves only among the keys. The seek keys
        // still move the bar.
        seekBar.setFocusable(false);
        seekBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                // While dragging, the position label follows the thumb. The listener hears only at
                // the end, and a canceled drag sends nothing.
                positionText.setText(NumberFormatter.formatTime(position));
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                if (!canceled && listener != null) {
                    listener.onScrubStop(position);
                }
            }
        });
        timeRow.addView(positionText);
        // Width 0 with weight 1 lets the bar fill whatever the two labels leave.
        timeRow.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        timeRow.addView(durationText);
        column.addView(timeRow);

        LinearLayout keys = new LinearLayout(context);
        keys.setOrientation(LinearLayout.HORIZONTAL);
        keys.setGravity(Gravity.CENTER_VERTICAL);
        rewindButton = icon(context, R.drawable.icon_player_replay, FocusedKey.REW);
        playButton = icon(context, R.drawable.icon_player_play, FocusedKey.PLAY);
        fastForwardButton = icon(context, R.drawable.icon_player_play, FocusedKey.FF);
        screenSizeButton = key(context, context.getString(R.string.chat), FocusedKey.SCREEN_SIZE);
        favoriteButton = key(context, context.getString(R.string.favorite), FocusedKey.FAVORITE);
        qualityButton = key(context, context.getString(R.string.video_quality), FocusedKey.VIDEO_QUALITY);
        playbackRateButton = key(context, context.getString(R.string.playback_rate_normal), FocusedKey.PLAYBACK_RATE);
        rotationButton = key(context, "\u21BB", FocusedKey.ROTATION);
        loginButton = key(context, context.getString(R.string.tv_login), FocusedKey.LOGIN);
        // Shown by the player once it knows the stream allows them.
        qualityButton.setVisibility(GONE);
        playbackRateButton.setVisibility(GONE);
        rotationButton.setVisibility(GONE);
        View[] all = {rewindButton, playButton, fastForwardButton, screenSizeButton, favoriteButton,
                qualityButton, playbackRateButton, rotationButton, loginButton};
        for (View view : all) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(padding);
            keys.addView(view, params);
        }
        column.addView(keys);

        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView text(Context context, String value, int sizeSp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setText(value);
        return view;
    }

    /** A key the focus can rest on; it is not clickable, so the center key reaches the activity. */
    private static TextView key(Context context, String label, FocusedKey focusedKey) {
        TextView view = text(context, label, 14);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        prepareKey(view, focusedKey);
        return view;
    }

    private static ImageView icon(Context context, int iconRes, FocusedKey focusedKey) {
        ImageView view = new ImageView(context);
        view.setImageResource(iconRes);
        // The fast-forward key reuses the rewind image mirrored horizontally, replacing the play
        // image set just before.
        if (focusedKey == FocusedKey.FF) {
            view.setScaleX(-1f);
            view.setImageResource(R.drawable.icon_player_replay);
        }
        prepareKey(view, focusedKey);
        return view;
    }

    private static void prepareKey(View view, FocusedKey focusedKey) {
        // The tag ties the view to its FocusedKey for getFocusedKey. Focus draws a highlight
        // background, which is removed when focus leaves.
        view.setTag(focusedKey);
        view.setFocusable(true);
        view.setClickable(false);
        view.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                v.setBackground(hasFocus ? new ColorDrawable(0x66FFFFFF) : null);
            }
        });
    }

    public void setListener(ScrubListener listener) {
        this.listener = listener;
    }

    public FocusedKey getFocusedKey() {
        // findFocus searches this view and its children. No focus, or a focused view without a
        // FocusedKey tag, gives NONE.
        View focused = findFocus();
        if (focused != null && focused.getTag() instanceof FocusedKey) {
            return (FocusedKey) focused.getTag();
        }
        return FocusedKey.NONE;
    }

    // ---- showing and hiding

    public void showControls() {
        controlsVisible = true;
        // Cancelling first stops a running fade-out from finishing. The auto-hide timer restarts
        // on every show.
        panel.animate().cancel();
        panel.setVisibility(VISIBLE);
        panel.animate().alpha(1f).setDuration(200).setListener(null);
        // When nothing in the panel has focus, play takes it so the remote has a starting point.
        if (findFocus() == null) {
            playButton.requestFocus();
        }
        scheduleAutoHide();
    }

    public void hideControls(boolean animate) {
        controlsVisible = false;
        // The waiting auto-hide is dropped, so it does not run again after this hide.
        removeCallbacks(autoHide);
        panel.animate().cancel();
        if (animate) {
            panel.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // The flag is checked when the fade ends, so a show that came mid-fade leaves
                    // the panel visible.
                    if (!controlsVisible) {
                        panel.setVisibility(INVISIBLE);
                    }
                }
            });
        } else {
            panel.setAlpha(0f);
            panel.setVisibility(INVISIBLE);
        }
    }

    public void scheduleAutoHide() {
        // Each call pushes the hide back to a full AUTO_HIDE_MS from now.
        removeCallbacks(autoHide);
        postDelayed(autoHide, AUTO_HIDE_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both posted runnables are removed when the view leaves the window. A waiting seek is
        // then dropped, not sent.
        removeCallbacks(autoHide);
        removeCallbacks(sendSeek);
        super.onDetachedFromWindow();
    }

    // ---- seeking

    /** Whether the position can be moved: a movie or an archive, or a live with DVR. */
    public boolean isSeekable() {
        // A live without DVR is not seekable even with a duration. A null movie counts as not
        // live.
        return duration > 0 && (dvr || movie == null || !movie.isLive());
    }

    public void seekBackward(int repeatCount) {
        // With rewind disabled, backward seeks are ignored while forward seeks still work.
        if (rewindEnabled) {
            seekBy(-step(repeatCount));
        }
    }

    public void seekForward(int repeatCount) {
        seekBy(step(repeatCount));
    }

    /** Holding a key down makes the steps bigger: one more step every ten repeats. */
    private static long step(int repeatCount) {
        // Integer division gives 10 s for repeats 0–9, 20 s for 10–19 and 30 s for 20–29.
        return SEEK_STEP_MS * (1 + repeatCount / 10);
    }

    private void seekBy(long delta) {
        if (!isSeekable()) {
            return;
        }
        // While a seek is waiting, the next one starts from its target. Three quick forward
        // presses from 60 s therefore reach 90 s, not 70 s.
        long from = pendingSeekPosition >= 0 ? pendingSeekPosition : seekBar.position;
        // The target is clamped to 0..duration, so 10 s back from 3 s gives 0.
        long target = Math.max(0, Math.min(duration, from + delta));
        pendingSeekPosition = target;
        seekBar.setPosition(target);
        positionText.setText(NumberFormatter.formatTime(target));
        // Each press restarts the delay, so the listener hears only the final target, 500 ms after
        // the keys rest.
        removeCallbacks(sendSeek);
        postDelayed(sendSeek, SEEK_DELAY_MS);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        // Changing the duration or DVR flag does not change key visibility by itself;
        // refreshButtons does that.
        seekBar.setDuration(duration);
        durationText.setText(NumberFormatter.formatTime(duration));
    }

    public void setEnabledDvr(boolean dvr) {
        this.dvr = dvr;
    }

    public void setRewindEnabled(boolean enabled) {
        rewindEnabled = enabled;
        refreshButtons();
    }

    /** Seek keys and the time bar are shown only while the position can be moved. */
    public void refreshButtons() {
        boolean seekable = isSeekable();
        // Rewind also needs rewindEnabled. The duration label turns INVISIBLE rather than GONE, so
        // the bar keeps its width.
        rewindButton.setVisibility(seekable && rewindEnabled ? VISIBLE : GONE);
        fastForwardButton.setVisibility(seekable ? VISIBLE : GONE);
        seekBar.setEnabled(seekable);
        durationText.setVisibility(seekable ? VISIBLE : INVISIBLE);
        // The login key shows only while logged out.
        loginButton.setVisibility(UserSession.isLoggedIn() ? GONE : VISIBLE);
    }

    // ---- state of the movie and the player

    public void setPlaybackState(int state) {
        // Any state other than STATE_PLAYING shows the play icon.
        boolean playing = state == PlaybackState.STATE_PLAYING;
        playButton.setImageResource(playing ? R.drawable.icon_player_pause : R.drawable.icon_player_play);
    }

    public void setMovie(MoviePlayPage page) {
        // A null page clears the movie, which then counts as not live for isSeekable.
        movie = page != null ? page.getMovie() : null;
        bindMovie();
        refreshButtons();
    }

    /** Shows the movie's title and whether it is a favorite. */
    public void bindMovie() {
        titleText.setText(movie != null ? movie.getMetaData() : null);
        boolean favorite = movie != null && movie.isFavorite();
        favoriteButton.setText(favorite ? R.string.is_favorite : R.string.favorite);
    }

    /** The quality key reads ULL while low latency plays, HD for an HD quality. */
    public void updateHdQuality(boolean hd, boolean ull) {
        if (ull) {
            qualityButton.setText(R.string.ull);
        } else if (hd) {
            qualityButton.setText(R.string.hd);
        } else {
            qualityButton.setText(R.string.video_quality);
        }
    }

    public void setPlaybackRateLabel(float rate) {
        // Uses the label at the index whose rate matches exactly. A rate not in PlaybackRates
        // shows as its number, for example "1.1".
        for (int i = 0; i < PlaybackRates.rates.length; i++) {
            if (PlaybackRates.rates[i] == rate) {
                playbackRateButton.setText(PlaybackRates.labels.get(i));
                return;
            }
        }
        playbackRateButton.setText(String.valueOf(rate));
    }

    /** In the chat screen the title gives way to the chat. */
    public void setScreenSize(ScreenSize size) {
        screenSize = size;
        titleText.setVisibility(size == ScreenSize.CHAT ? GONE : VISIBLE);
    }

    /** The time bar, remembering the playback position the player last set on it. */
    public static class PositionTimeBar extends DefaultTimeBar {
        public long position;

        public PositionTimeBar(Context context) {
            super(context, null);
        }

        @Override
        public void setPosition(long position) {
            // Stored before the super call. seekBy starts from this value when no seek is waiting.
            this.position = position;
            super.setPosition(position);
        }
    }
}
