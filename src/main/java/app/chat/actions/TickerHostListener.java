/*
 * Holds only the owning VideoChatFragment. The fragment passes an instance to its YellTickerView's
 * setListener, and the class declares no methods of its own.
 */
package app.chat.actions;

import app.callbacks.chat.YellTickerView;

/**
 * Links the yell ticker to the chat fragment that hosts it, so the ticker can reach its owner.
 */
public final class TickerHostListener implements YellTickerView.TickerListener {
    public final VideoChatFragment owner;

    public TickerHostListener(VideoChatFragment owner) {
        this.owner = owner;
    }
}
