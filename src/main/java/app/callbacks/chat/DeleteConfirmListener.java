/*
 * Runs once the delete dialog opened by UserMenuClickListener is confirmed: calls the ticker's
 * chatApi.loadChat with the movie identify id and the chat id, plus a ChatDeleteCallback carrying
 * the ticker and chat item.
 */
package app.callbacks.chat;

import android.content.DialogInterface;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Item;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final UserMenuClickListener owner;

    public DeleteConfirmListener(UserMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.chatApi.loadChat(
                owner.owner.movie.getIdentifyId(),
                owner.item.getChatId(),
                new ChatDeleteCallback(owner.owner, new Item[0], owner.item));
    }
}
