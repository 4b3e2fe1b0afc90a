/*
 * Runnable that refreshes the reconnect task's chat fragment, reading that fragment only when it
 * runs.
 */
package app.chat.actions;

public final class FragmentRefreshTask implements Runnable {
    public final VideoChatFragment.ReconnectTask holder;

    public FragmentRefreshTask(VideoChatFragment.ReconnectTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.fragment.refreshChatFragment();
    }
}
