/*
 * Keeps the chat list anchored to its newest message when the observed view changes height, but
 * only if the last row was already visible or scrolling is locked.
 */
package app.chat.actions;

import android.view.View;

public final class ChatAutoScrollListener implements View.OnLayoutChangeListener {
    public final VideoChatFragment fragment;

    public ChatAutoScrollListener(VideoChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        VideoChatFragment fragment = this.fragment;
        if (fragment.adapter != null && fragment.adapter.getItemCount() > 0) {
            // Keep the last message in view when the height changes
            if (oldBottom - oldTop != bottom - top) {
                if (fragment.isLastItemVisible() || fragment.scrollLocked) {
                    // Index of the last item; max keeps it at 0 or more if items is empty.
                    int positionStart = Math.max(fragment.adapter.items.size() - 1, 0);
                    fragment.recyclerView.scrollToPosition(positionStart);
                }
            }
        }
    }
}
