/*
 * Handles the result of saving stamp settings for StampSettingView. On error, the list is replaced
 * by the retry row carrying the server message, and confirm is disabled. On success, the view is
 * marked loaded and unmodified, confirm is re-enabled and the video overlay is hidden.
 */
package app.ui.video.overlay;

import app.account.ViewUtil;
import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public class StampGroupCallback extends AsyncCallback {
	public final StampSettingView owner;

	public StampGroupCallback(StampSettingView owner, kotlin.Unit... results) {
		super(results);
		this.owner = owner;
	}

	@Override
	public void onError(FenronorErrorException e) {
		ViewUtil.setVisible(owner.loadingView, false);
		owner.setConfirmEnabled(false);
		owner.retryItem.message = e.resolveMessage();
		owner.adapter.clearItems();
		owner.adapter.items.add(owner.retryItem);
	}

	@Override
	public void onSuccess(Object result) {
		owner.modified = false;
		owner.loaded = true;

		ViewUtil.setVisible(owner.loadingView, false);
		owner.setConfirmEnabled(true);
		VideoPlayerActivity.hideOverlay(owner.getActivity());
	}
}
