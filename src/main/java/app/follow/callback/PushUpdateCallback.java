/*
 * Handles the reply to the push-setting save that NotificationSettingFragment.onCheckedChanged
 * sends, using the fragment's selectedIndex to find the toggled item. A failure hides the overlay,
 * reports the error, flips that item back and rebuilds the list; a success rebuilds only when the
 * master switch was toggled, since only that changes the other rows' enabled state.
 */
package app.follow.callback;

import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PushItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PushSettingListItem;

public class PushUpdateCallback extends AsyncCallback {
    public final NotificationSettingFragment fragment;

    public PushUpdateCallback(
        NotificationSettingFragment fragment,
        PushSettingListItem... args
    ) {
        super(args);
        this.fragment = fragment;
    }

    @Override
    public void onError(FenronorErrorException e) {
        fragment.setProgressVisible(false);
        fragment.onLoadError(e);
        // The fragment set the new value before sending, so a failed save turns it back; turning
        // position 2 on and failing leaves it off again.
        if (fragment.pushSettings != null) {
            PushItem item = fragment.pushSettings.getPushItem(
                fragment.selectedIndex);
            if (item != null) {
                item.setActive(!item.isActive());
                fragment.dismissLoading();
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        fragment.setProgressVisible(false);
        // Other switches already show their new state through row.checked, so only a master toggle
        // needs the rebuild.
        if (fragment.selectedIndex == NotificationSettingFragment.DEFAULT_INDEX) {
            fragment.dismissLoading();
        }
    }
}
