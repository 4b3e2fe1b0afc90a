/*
 * Advances a fragment's paging state as follow-list pages arrive. Each success increments the page
 * counter, marks the last page when a response holds no items, and dismisses loading.
 */
package app.follow.callback;

import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.FollowListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ListItem;

public class FollowListCallback extends AsyncCallback {

	public final NotificationSettingFragment fragment;

	public FollowListCallback(NotificationSettingFragment fragment, FollowListItem... itemType) {
		super(itemType);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object object) {

		ListItem item = (FollowListItem) object;

		// The counter is incremented even for an empty page.
		fragment.page++;

		if (item.getItems().isEmpty()) {
			fragment.isLastPage = true;
		}

		fragment.dismissLoading();
	}

	@Override
	public void onError(FenronorErrorException apiError) {

		// Unlike onSuccess, this path does not dismiss loading.
		fragment.onLoadError(apiError);
	}
}
