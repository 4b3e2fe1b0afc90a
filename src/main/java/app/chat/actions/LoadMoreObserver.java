/*
 * Scrolls the chat fragment to the bottom, with an argument of 100, whenever the observed value
 * changes; the value itself is ignored.
 */
package app.chat.actions;

public final class LoadMoreObserver implements androidx.lifecycle.Observer {
    public final VideoChatFragment fragment;

    public LoadMoreObserver(VideoChatFragment videoChatFragment) {
        this.fragment = videoChatFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.scrollToBottom(100);
    }
}
