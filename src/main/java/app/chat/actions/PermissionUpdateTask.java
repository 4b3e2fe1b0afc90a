/*
 * Turns a member notice into a chat row. For a non-PPV movie with a loaded page, it builds a
 * subscription or PPV member type from the page permission and adds a notice item. It then either
 * scrolls to the bottom or shows the notice text in the new-message banner.
 */
package app.chat.actions;

import android.view.View;

import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPagePermission;

import app.livechat.rows.MemberNoticeHolder;
import app.chat.MemberNoticeChat;

public final class PermissionUpdateTask implements Runnable {
    public final VideoChatFragment fragment;
    public final MemberNoticeChat state;

    public PermissionUpdateTask(VideoChatFragment fragment, MemberNoticeChat state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final void run() {
        VideoChatFragment fragment = this.fragment;
        MemberNoticeChat state = this.state;
        // Nothing happens for PPV movies or before the movie page is available.
        if (!fragment.isPpvMovie && fragment.getMoviePage() != null) {
            MoviePlayPagePermission permission = fragment.getMoviePage().getPermission();
            MemberNoticeHolder.MemberNoticeItem.MemberType type = null;
            MoviePlayPagePermission.Ppv ppv = permission.getPpv();
            // Subscription is checked first, so it wins when the state reports both; the PPV type
            // also needs the permission to carry ppv data.
            if (state.isSubs()) {
                type = new MemberNoticeHolder.MemberNoticeItem.MemberType.Subs(permission.getSubsChannel(), permission.getMembership());
            } else if (state.isPpv() && ppv != null) {
                type = new MemberNoticeHolder.MemberNoticeItem.MemberType.Ppv(ppv.getMoviePpvEvent());
            }
            // If neither case matched, for example a PPV notice whose permission has no ppv, no
            // row is added.
            if (type == null) {
                return;
            }
            // Visibility of the last row is read before adding, because the new row would push it
            // out of view.
            boolean bottom = fragment.isLastItemVisible();
            fragment.addItem(new MemberNoticeHolder.MemberNoticeItem(7, state.getMessage(), type));
            // When no scroll happened, the banner shows the notice text instead.
            if (!fragment.tryScrollToBottom(bottom)) {
                fragment.newMessageView.setText(state.getMessage());
                fragment.newMessageView.setVisibility(View.VISIBLE);
            }
        }
    }
}
