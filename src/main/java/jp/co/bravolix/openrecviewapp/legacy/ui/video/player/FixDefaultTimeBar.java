/*
 * Extends ExoPlayer's DefaultTimeBar so the player can switch off touch or key scrubbing and hear
 * scrubs through FixTimeListener. The constructor registers an internal scrub listener that tracks
 * the last position to compute each step's direction. The touch and key handlers tag the input
 * type before the base class raises those events. setDuration keeps a copy of the duration that
 * onDraw uses to shade outside the trimmed range.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;

/**
 * ExoPlayer's time bar with switches for touch and scrubbing, a scrub listener that also reports
 * the direction and how the scrub was made, and a trimmed range (for capture editing) that is
 * drawn over the bar: everything outside [trimStartTime, trimEndTime] is shaded.
 */
public class FixDefaultTimeBar extends DefaultTimeBar {

    /** How a scrub is made: by dragging on the bar, or with the keys. */
    public enum ScrubMode {
        TOUCH, KEY
    }

    public interface FixTimeListener {
        void onScrubStart(FixDefaultTimeBar timeBar, long position, int direction);

        void onScrubMove(FixDefaultTimeBar timeBar, long position, int direction, ScrubMode scrubMode);

        void onScrubStop(FixDefaultTimeBar timeBar, long position, int direction, boolean canceled);
    }

    /** False: touches pass through the bar. */
    public boolean touchable = true;
    /** False: keys do not move the position. */
    public boolean scrubbable = true;
    public boolean scrubbing;
    /** The kept range; an end of 0 leaves the range open to the end. */
    public long trimStartTime;
    public long trimEndTime;
    /** The range the editing started from. */
    public long trimStartPosition;
    public long trimEndPosition;

    public long duration;
    /**
     * Position at the start or last move of a scrub; the direction of the next event is measured
     * from it.
     */
    public long lastScrubPosition;
    public ScrubMode scrubMode = ScrubMode.TOUCH;
    public FixTimeListener fixListener;
    public final Paint trimPaint = new Paint();

    public FixDefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An ARGB color with zero RGB, so the shading darkens the bar without hiding it.
        trimPaint.setColor(0x99000000);
        addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                scrubbing = true;
                lastScrubPosition = position;
                if (fixListener != null) {
                    // A start has no direction yet, so 0 is passed.
                    fixListener.onScrubStart(FixDefaultTimeBar.this, position, 0);
                }
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                // Long.signum gives -1 backward, 1 forward and 0 unchanged; for example, 5000
                // after 4000 gives 1.
                int direction = Long.signum(position - lastScrubPosition);
                lastScrubPosition = position;
                if (fixListener != null) {
                    fixListener.onScrubMove(FixDefaultTimeBar.this, position, direction, scrubMode);
                }
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                // lastScrubPosition is not updated here; the next start resets it.
                int direction = Long.signum(position - lastScrubPosition);
                scrubbing = false;
                if (fixListener != null) {
                    fixListener.onScrubStop(FixDefaultTimeBar.this, position, direction, canceled);
                }
            }
        });
    }

    public void setFixListener(FixTimeListener listener) {
        this.fixListener = listener;
    }

    public void setTrimmingTimes(long startTime, long endTime) {
        trimStartTime = startTime;
        trimEndTime = endTime;
        invalidate();
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        super.setDuration(duration);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable) {
            // Returning false leaves the touch unconsumed, so the parent gets to handle it.
            return false;
        }
        // Set before the base class handles the event, since that handling is what raises
        // onScrubMove with this mode.
        scrubMode = ScrubMode.TOUCH;
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!scrubbable) {
            return false;
        }
        scrubMode = ScrubMode.KEY;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is shaded without a known duration or when both trim ends are 0.
        if (duration <= 0L || (trimStartTime <= 0L && trimEndTime <= 0L)) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Clamped to 1 so a trim time past the duration stays on the bar. Example: padding 10 on
        // each side, view width 320, duration 100000, trim 20000 to 0 gives width 300, startX 70
        // and endX 310, so only the strip from 10 to 70 is shaded.
        float startX = left + width * Math.min(1f, (float) trimStartTime / duration);
        float endX = trimEndTime > 0L ? left + width * Math.min(1f, (float) trimEndTime / duration) : left + width;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // The left block covers the cut-off start and the right block the cut-off end; either has
        // zero width when its end is not trimmed.
        canvas.drawRect(left, top, startX, bottom, trimPaint);
        canvas.drawRect(endX, top, left + width, bottom, trimPaint);
    }
}
