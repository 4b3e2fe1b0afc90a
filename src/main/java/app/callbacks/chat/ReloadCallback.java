/*
 * When the empty-list placeholder's redo action fires, it resets the owner's ranking through
 * YellTickerView.resetRanking.
 */
package app.callbacks.chat;

import app.chat.viewholder.EmptyHolder;

public class ReloadCallback implements EmptyHolder.OnRedoListener {
    public final YellTickerView owner;

    public ReloadCallback(YellTickerView owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        YellTickerView.resetRanking(this.owner);
    }
}
