/*
 * Touch handler on the player that swallows rapid repeat taps, dismisses the keyboard on press,
 * and on release checks play access through PlayAccessGate before letting the touch through. The
 * pressed field carries the rapid-tap result from a down event to its matching up event.
 */
package app.fenronor.video.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.account.ViewUtil;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public class PlayerTouchListener implements View.OnTouchListener {
    public final VideoPlayerActivity activity;
    public boolean pressed;

    public PlayerTouchListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // 0 = MotionEvent.ACTION_DOWN
        if (actionMasked == 0) {
            VideoPlayerActivity videoPlayerActivity = this.activity;
            if (videoPlayerActivity.getKeyboardArea() == null) {
                // With no keyboard area, the down event is left unconsumed and pressed keeps its
                // old value.
                return false;
            }
            this.pressed = false;
            if (ViewUtil.isRapidClick(view)) {
                this.pressed = true;
                return true;
            }
            this.activity.dismissKeyboard();
        }
        // 1 = MotionEvent.ACTION_UP
        if (actionMasked != 1) {
            // Moves and other actions return false here, as does a down event after the keyboard
            // has been dismissed.
            return false;
        }
        if (this.pressed) {
            return true;
        }
        VideoPlayerActivity videoPlayerActivity2 = this.activity;
        ErrorLogAction errorLogAction = new ErrorLogAction(this);
        if (!PlayAccessGate.requestPlayAccess(videoPlayerActivity2, videoPlayerActivity2.getMovie2(), new PremiumAppealTitleAction(videoPlayerActivity2), errorLogAction)) {
            return true;
        }
        // A release that passes the access check is consumed unless the activity reports touches
        // as blocked.
        if (this.activity.isTouchBlocked()) {
            return false;
        }
        return true;
    }
}
