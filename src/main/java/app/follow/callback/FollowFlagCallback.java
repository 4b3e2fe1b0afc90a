/*
 * Handles the result of a request that sets a follow flag. On success it copies the requested
 * value into the row's checked state; on error it passes the error to the owning fragment and then
 * asks that fragment to dismiss loading.
 */
package app.follow.callback;

import app.callback.AsyncCallback;
import app.chat.viewholder.UserSwitchRowHolder;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.FollowListItem;

public class FollowFlagCallback extends AsyncCallback {

	public final NotificationSettingFragment owner;
	public final UserSwitchRowHolder.UserSwitchRow state;
	/**
	 * This is the value that was requested. It is written to state.checked only when the call
	 * succeeds, so a failed request leaves the row's check unchanged.
	 */
	public final boolean enabled;

	public FollowFlagCallback(NotificationSettingFragment owner, FollowListItem[] itemType, UserSwitchRowHolder.UserSwitchRow state, boolean enabled) {
		super(itemType);
		this.owner = owner;
		this.state = state;
		this.enabled = enabled;
	}

	@Override
	public void onSuccess(Object object) {
		// The cast throws ClassCastException if the result is not a FollowListItem, and in that
		// case the row is not updated.
		FollowListItem item = (FollowListItem) object;
		state.checked = enabled;
	}

	@Override
	public void onError(FenronorErrorException apiError) {
		owner.onLoadError(apiError);
		owner.dismissLoading();
	}
}
