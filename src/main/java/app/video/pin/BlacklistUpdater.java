/*
 * Applies a loaded blacklist as a task on the chat view's handler. Each banned user id in the
 * result is appended to the view's bannedUserIds, and then the adapter is refreshed so that rows
 * re-read their blocked state.
 */
package app.video.pin;

import jp.co.bravolix.openrecviewapp.legacy.network.model.BlacklistItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BlacklistListItem;

public class BlacklistUpdater implements Runnable {
    public final BlacklistListItem item;
    public final VideoPinChatView.BlacklistLoadCallback owner;

    public BlacklistUpdater(VideoPinChatView.BlacklistLoadCallback owner, BlacklistListItem model) {
        this.owner = owner;
        item = model;
    }

    @Override
    public void run () {
        // A null result or an empty list leaves both the ids and the rows unchanged.
        if (item != null && item.getItems().size() > 0) {
            for (BlacklistItem blacklistItem : item.getItems()) {
                owner.view.bannedUserIds.add(blacklistItem.getBannedUserId());
            }
            owner.view.adapter.notifyDataSetChanged();
        }
    }
}
