/*
 * Watches the device's physical tilt and, while the video screen has a forced orientation, hands
 * rotation back once the user has held the device in that orientation and then turned it to the
 * other one. Each sensor reading becomes a distance from upright, is classed as near portrait or
 * near landscape, and is compared with the activity's requested orientation. The activity's
 * lockedOrientation field carries this state from one reading to the next.
 */
package app.fenronor.video.listeners;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.OrientationEventListener;

import app.account.DisplayUtil;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public class AutoRotateListener extends OrientationEventListener {
    public final VideoPlayerActivity activity;

    public AutoRotateListener(VideoPlayerActivity videoPlayerActivity, Context context) {
        super(context);
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onOrientationChanged(int i) {
        boolean nearLandscape;
        boolean nearPortrait;
        Integer num;
        // Distance in degrees from the upright reading, 0 to 180: readings of 90 and 270 both give
        // 90, and 5 and 355 both give 5. It is computed before the -1 check but used only after
        // it.
        int min = Math.min(i, 360 - i);
        if (i == -1) {
            return;
        }
        Context context = this.activity;
        boolean autoRotate;
        try {
            // Readings are ignored while the system auto-rotate setting is off, and a setting that
            // can't be read counts as on.
            autoRotate = Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation", 0) == 1;
        } catch (Exception e) {
            autoRotate = true;
        }
        if (!autoRotate) {
            return;
        }
        // Landscape means 80 to 100 degrees from upright, and portrait means within 10 degrees of
        // upright or of upside down. Readings in between, such as 45, match neither and change
        // nothing.
        if (min < 80 || min > 100) {
            nearLandscape = false;
        } else {
            nearLandscape = true;
        }
        if (min >= 170 || min <= 10) {
            nearPortrait = true;
        } else {
            nearPortrait = false;
        }
        VideoPlayerActivity videoPlayerActivity = this.activity;
        Activity activity = videoPlayerActivity;
        Context appContext = DisplayUtil.context;
        if (activity != null) {
            num = Integer.valueOf(activity.getRequestedOrientation());
        } else {
            num = null;
        }
        // Release a forced orientation once the device is turned back to the other one
        if (num != null && num.intValue() == 1) {
            // Requested orientation 1 is ActivityInfo portrait. The state is first set to 1 while
            // the device is upright, so a device still held sideways when portrait was forced
            // keeps the lock until it has been upright once.
            if (nearPortrait) {
                videoPlayerActivity.lockedOrientation = 1;
            } else {
                Integer num2 = videoPlayerActivity.lockedOrientation;
                if (num2 != null && num2.intValue() == 1 && nearLandscape) {
                    DisplayUtil.setOrientation(this.activity, -1);
                    this.activity.lockedOrientation = null;
                }
            }
        } else if (num != null && num.intValue() == 6) {
            if (nearLandscape) {
                videoPlayerActivity.lockedOrientation = 2;
            } else {
                Integer num3 = videoPlayerActivity.lockedOrientation;
                if (num3 != null && num3.intValue() == 2 && nearPortrait) {
                    DisplayUtil.setOrientation(this.activity, -1);
                    this.activity.lockedOrientation = null;
                }
            }
        } else {
            // Any other requested orientation clears lockedOrientation, so a later forced
            // orientation starts with no state set.
            this.activity.lockedOrientation = null;
        }
    }
}
