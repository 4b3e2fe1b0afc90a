/*
 * Receives the result of saving chat appearance settings for an AppearanceSettingActivity. Both
 * outcomes first call ViewUtil.resetOnce("press_api") and hide the loading indicator. On success
 * the saved name colour and premium-hidden flag are copied onto the cached current user and the
 * screen closes. On failure the error is shown and the screen stays open.
 */
package app.legacy.ui.channel;

import app.account.ViewUtil;
import app.callback.AsyncCallback;
import app.network.cache.UserCache;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatSettingItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.AppearanceSettingActivity;

public class AppearanceSaveCallback extends AsyncCallback<ChatSettingItem> {
    public final AppearanceSettingActivity activity;

    public AppearanceSaveCallback(AppearanceSettingActivity activity, ChatSettingItem... params) {
        super(params);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ChatSettingItem entity) {
        ViewUtil.resetOnce("press_api");
        AppearanceSettingActivity.setLoadingVisibility(activity, false);

        User user = UserCache.getInstance().getCurrentUser();
        // If either the cached user or the returned item is null, the cache is left unchanged, but
        // the screen still closes.
        if (user != null && entity != null) {
            user.setUserColor(entity.getNameColor());
            user.setIsPremiumHidden(entity.isPremiumHidden());
        }

        // Leaves through back navigation only after the cached user already holds the saved
        // values.
        activity.onBackPressed();
    }

    @Override
    public void onError(FenronorErrorException e) {
        ViewUtil.resetOnce("press_api");
        AppearanceSettingActivity.setLoadingVisibility(activity, false);
        activity.showError(e);
    }
}
