/*
 * Seek overlay that collects repeated seek steps, shows their running total, and reports the
 * accumulated seek to a listener. Each addSeek adds to totalMillis, shows the view, starts the
 * arrow flash, posts a report after 500 ms and schedules hiding after 800 ms. Hiding goes through
 * setVisibility, which reports what remains and resets every counter. All timing uses the view's
 * handler, so nothing is posted while the view has no handler.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.legacy.observer.AppContext;
import app.viewer.main.modules.legacy.Attrs;
import app.viewer.main.modules.legacy.ui.widget.SeekClickListener;
import app.account.ViewUtil;

import jp.co.bravolix.openrecviewapp.R;

public class SeekInteractionView extends LinearLayout {

    public interface SeekListener {
        void onSeek(long millis);
    }

    public View container;
    public ImageView arrow1;
    public ImageView arrow2;
    public ImageView arrow3;
    public TextView timeText;

    /**
     * Shrinks the container to zero, then calls the overridden setVisibility(INVISIBLE), which
     * sends the final report and resets state.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            container.animate().scaleX(0f).scaleY(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setVisibility(INVISIBLE);
                }
            });
        }
    };
    /**
     * Fades in the three arrows at 0, 150 and 300 ms and fades each one out after it. When arrow3
     * has faded out, it posts itself again, so the flash repeats while the view is visible. Any
     * fade-in that ends while the view is not visible stops the chain.
     */
    public Runnable flashRunnable = new Runnable() {
        @Override
        public void run() {
            // While true, addSeek does not post another flash, so taps do not restart a cycle
            // already running.
            animating = true;
            arrow1.animate().alpha(1f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!ViewUtil.isVisible(SeekInteractionView.this)) {
                        return;
                    }
                    arrow1.animate().alpha(0f).setDuration(500).setListener(null);
                }
            });
            arrow2.animate().setStartDelay(150).alpha(1f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!ViewUtil.isVisible(SeekInteractionView.this)) {
                        return;
                    }
                    arrow2.animate().alpha(0f).setDuration(500).setListener(null);
                }
            });
            arrow3.animate().setStartDelay(300).alpha(1f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!ViewUtil.isVisible(SeekInteractionView.this)) {
                        return;
                    }
                    arrow3.animate().alpha(0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (!ViewUtil.isVisible(SeekInteractionView.this)) {
                                return;
                            }
                            animating = false;
                            Handler h = getHandler();
                            if (h != null) {
                                h.removeCallbacks(flashRunnable);
                                if (!animating) {
                                    h.post(flashRunnable);
                                }
                            }
                        }
                    });
                }
            });
        }
    };
    /**
     * The size of the most recent step only; each addSeek overwrites it.
     */
    public long pendingSeek;
    /**
     * totalMillis is the sum of all steps since the last reset. reportedMillis is how much of that
     * has already gone to onSeek.
     */
    public long totalMillis, reportedMillis;
    public Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                // total - new - reported
                final long remainder = totalMillis - pendingSeek - reportedMillis;
                // A zero or negative remainder sends nothing.
                if (remainder > 0) {
                    listener.onSeek(remainder);
                    reportedMillis += remainder;
                }
            }
        }
    };
    public SeekListener listener;
    public boolean animating;
    public boolean reversed = false;

    public SeekInteractionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        
        if (attrs != null) {
            TypedArray style = context.obtainStyledAttributes(attrs, Attrs.SEEK);
            reversed = style.getBoolean(0, false);

            style.recycle();
        }
        
        inflate(getContext(), R.layout.view_seek_interaction, this);
        container = this.findViewById(R.id.layout);
        
        // When reversed, the arrows are taken in the opposite order and turned 180 degrees, so the
        // flash runs the other way.
        if (reversed) {
            arrow1 = this.findViewById(R.id.image_3);
            arrow2 = this.findViewById(R.id.image_2);
            arrow3 = this.findViewById(R.id.image_1);
            arrow1.setRotation(180);
            arrow2.setRotation(180);
            arrow3.setRotation(180);
        }
        else {
            arrow1 = this.findViewById(R.id.image_1);
            arrow2 = this.findViewById(R.id.image_2);
            arrow3 = this.findViewById(R.id.image_3);
        }
        
        timeText = this.findViewById(R.id.text);
        // The container starts at zero scale and grows only in setVisibility(VISIBLE).
        container.setScaleX(0f);
        container.setScaleY(0f);
        this.setOnClickListener(new SeekClickListener(this));
    }

    public void addSeek(long seekDiff) {
        // remember the latest seek step
        pendingSeek = seekDiff;

        // Make this view visible if has been dismissed
        setVisibility(VISIBLE);

        // Show the seek arrows animation
        Handler h = getHandler();
        if (h != null) {
            h.removeCallbacks(flashRunnable);
            // A flash cycle already running is left to finish and loop on its own.
            if (!animating) {
                h.post(flashRunnable);
            }
        }

        // Add the new seek to the total
        totalMillis += seekDiff;

        timeText.animate().cancel();
        timeText.animate().alpha(1f).setDuration(100);
        // Example: totalMillis 3725000 gives 3725 s, which is 1 h, 2 min and 5 s. A part equal to
        // zero is omitted, so a total under one second, or a negative one, gives empty text.
        final long secTotal = totalMillis / 1000;
        final long hr = secTotal / 3600;
        final long min = (secTotal % 3600) / 60;
        final long sec = secTotal % 60;
        StringBuilder sb = new StringBuilder();
        if (hr > 0) {
            sb.append(hr).append(AppContext.getString(R.string.hour));
        }
        if (min > 0) {
            sb.append(min).append(AppContext.getString(R.string.min));
        }
        if (sec > 0) {
            sb.append(sec).append(AppContext.getString(R.string.sec));
        }
        timeText.setText(sb.toString());

        h = getHandler();
        if (h != null) {
            h.removeCallbacks(reportRunnable);
            // Each call restarts the 500 ms report delay, so a fast run of taps produces one
            // report after the last tap.
            h.postDelayed(reportRunnable, 500);
        }

        h = getHandler();
        if (h != null) {
            h.removeCallbacks(hideRunnable);
        }

        h = getHandler();
        if (h != null) {
            h.removeCallbacks(hideRunnable);
            // Likewise, hiding happens 800 ms after the last tap, after the pending report has had
            // its chance to run.
            h.postDelayed(hideRunnable, 800);
        }
    }

    public void setListener(SeekListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE) {
            // Clearing the listener removes hideRunnable's end callback, so this grow animation
            // does not hide the view when it finishes.
            container.animate().scaleX(1f).scaleY(1f).setListener(null);
        }
        super.setVisibility(visibility);
        if (visibility != VISIBLE) {
            Handler h = getHandler();
            if (h != null) {
                h.removeCallbacks(hideRunnable);
            }

            // Report the current total to the listener
            reportRunnable.run();

            arrow1.setAlpha(0f);
            arrow2.setAlpha(0f);
            arrow3.setAlpha(0f);
            arrow1.animate().cancel();
            arrow2.animate().cancel();
            arrow3.animate().cancel();

            timeText.setAlpha(0f);
            timeText.animate().cancel();

            animating = false;
            // Resetting here means the next addSeek starts a fresh total.
            totalMillis = 0;
            pendingSeek = 0;
            reportedMillis = 0;
        }
    }

}
