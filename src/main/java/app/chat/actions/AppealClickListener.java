/*
 * Click listener that only asks the chat fragment to remove its badge item.
 */
package app.chat.actions;

import android.view.View;

public final class AppealClickListener implements View.OnClickListener {
    public final VideoChatFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.removeBadgeItem();
    }

    public AppealClickListener(VideoChatFragment fragment) {
        this.fragment = fragment;
    }
}
