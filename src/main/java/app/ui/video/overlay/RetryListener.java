/*
 * Reloads its StampSettingView's stamp groups when the retry row's redo action fires.
 */
package app.ui.video.overlay;

import app.chat.viewholder.EmptyHolder;

public class RetryListener implements EmptyHolder.OnRedoListener {
	public final StampSettingView owner;

	public RetryListener(StampSettingView owner) {
		this.owner = owner;
	}

	@Override
	public void onAction() {
		StampSettingView.reloadStampGroups(owner);
	}
}
