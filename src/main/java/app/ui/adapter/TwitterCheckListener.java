/*
 * A stateless listener shared through INSTANCE. When a switch is turned on and isTwitterInstalled
 * returns false, it calls openStore with a fixed package name. Turning the switch off does
 * nothing.
 */
package app.ui.adapter;

import android.widget.CompoundButton;

import app.share.kit.AnalyticsTracker;
import app.share.kit.ToastUtil;

public final class TwitterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public static final TwitterCheckListener INSTANCE = new TwitterCheckListener();

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z && !ToastUtil.isTwitterInstalled()) {
            AnalyticsTracker.openStore("com.twitter.android");
        }
    }
}
