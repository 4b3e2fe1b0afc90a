/*
 * Runs as a task that hands one chat-settings result to a ChatOptionView. A non-null result is
 * copied into the shared AppPreferences: nine mute and display flags. When a current user is
 * cached, its premium-hidden flag and name color are also set, and then the view rebuilds its
 * items. A null result shows an unknown-error message on the view's loading view instead.
 */
package app.ui.video.overlay;

import app.data.source.preference.AppPreferences;
import app.endpoints.VideoPrefs;
import app.legacy.observer.AppContext;
import app.network.cache.UserCache;
import kotlin.Lazy;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatSettingItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

/**
 * Stores the loaded chat settings on the view, copies them into the preferences
 * and the current user, or shows an error when none were loaded.
 */
public final class ChatSettingApplier implements Runnable {
	/**
	 * The view that receives the settings and, on failure, the error state.
	 */
	public final ChatOptionView owner;
	public final ChatSettingItem settings;

	public ChatSettingApplier(
		ChatOptionView callback,
		ChatSettingItem setting
	) {
		owner = callback;
		settings = setting;
	}

	@Override
	public final void run() {
		// The null check below tests the stored field, so a null settings result still replaces
		// any previously loaded settings.
		ChatOptionView view = owner;
		view.chatSetting = settings;

		if (view.chatSetting != null) {
			// Every setter below fetches the preferences through the Lazy holder's getValue.
			Lazy preferences = VideoPrefs.preferences;
			((AppPreferences) preferences.getValue()).setMutedWarnedUser(settings.isMutedWarnedUser());
			((AppPreferences) preferences.getValue()).setMutedFreshUser(settings.isMutedFreshUser());
			((AppPreferences) preferences.getValue()).setMutedBannedWord(settings.isMutedBannedWord());
			((AppPreferences) preferences.getValue()).setMutedUnauthenticatedUser(settings.isMutedUnauthenticatedUser());
			((AppPreferences) preferences.getValue()).setAdjustChatDelay(settings.isAdjustChatDelay());
			((AppPreferences) preferences.getValue()).setSmallSizeStamp(settings.isSmallSizeStamp());
			((AppPreferences) preferences.getValue()).setFixedPhraseHidden(settings.isFixedPhraseHidden());
			((AppPreferences) preferences.getValue()).setSubsBadgeHidden(settings.isSubsBadgeHidden());
			((AppPreferences) preferences.getValue()).setSubsDurationHidden(settings.isSubsDurationHidden());

			// With no cached user, the premium-hidden flag and name color are kept only in the
			// view's chatSetting.
			User user = UserCache.getInstance().getCurrentUser();
			if (user != null) {
				user.setIsPremiumHidden(settings.isPremiumHidden());
				user.setUserColor(settings.getNameColor());
			}

			// Runs only after all preference and user writes are done.
			owner.rebuildItems();
		} else {
			String error = AppContext.getString(R.string.message_error_unknown);
			// Without a loading view, the error is not shown anywhere.
			if (owner.loadingView != null) {
				owner.loadingView.setError(error);
				owner.loadingView.setLoadingListener(new ChargeViewHolder(owner));
			}
		}
	}
}
