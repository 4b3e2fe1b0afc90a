/*
 * Runnable that decides whether a movie's chat should show a paid-access appeal and inserts it
 * into the fragment's list. It reads the fragment's movie page and permission, and may ask the
 * appeal checker about the channel. It then sets the fragment's shared appealItem field and adds
 * either a member appeal row or a chat-rule row with the open-in-browser message. It ends with a
 * conditional scroll to the bottom.
 */
package app.chat.actions;

import android.text.TextUtils;

import app.account.DebugLog;
import app.chat.viewholder.MemberMessageViewHolder.MemberMessageItem;
import app.endpoints.VideoPrefs;
import app.livechat.rows.MelvaRoMessageHolder.MelvaRoMessageItem;
import app.ppv.MoviePpvEvent;
import app.subscription.SubsChannel;
import app.fenronor.video.listeners.VideoPlayerHelper;

import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPagePermission;

public final class AppealCheckTask implements Runnable {
    public final VideoChatFragment fragment;

    @Override
    public final void run() {
        VideoChatFragment f = fragment;
        MoviePlayPage moviePage = f.getMoviePage();
        // Does nothing once the fragment is finished, while no movie page is loaded, or when the
        // permission does not require an appeal.
        if (!f.finished && moviePage != null && moviePage.getPermission().isRequiredAppeal()) {
            // Captured before any row is added, so the final scroll depends on whether the user
            // was already at the tail.
            boolean lastVisible = f.isLastItemVisible();
            boolean shouldShow = true;
            // Member-only movies always go on to show the appeal. Other movies ask the appeal
            // checker, keyed by the movie user's id, and stop when it returns false.
            if (!moviePage.getMovie().isMemberOnly()) {
                String channelId =
                        moviePage.getUser().getId();
                shouldShow = f.appealChecker.getValue().isRequireShow(channelId);
                DebugLog.trace("VideoChatFragment", "isRequireShow channelId:" + channelId
                        + "show:" + shouldShow);
            }
            if (!shouldShow) {
                return;
            }

            MoviePlayPagePermission permission = moviePage.getPermission();
            // The badge item is removed before any new appeal or rule row is added.
            f.removeBadgeItem();

            ChatMessageItem rule = null;
            MoviePlayPagePermission.Ppv ppv = permission.getPpv();
            SubsChannel subsChannel =
                    permission.getSubsChannel();

            // A PPV with a non-empty web URL takes precedence over a subscription channel. With
            // neither, no new appeal or rule row is built.
            if (ppv != null && !TextUtils.isEmpty(ppv.getWebUrl())) {
                // When VideoPrefs.isLoggedInFlag() is true, the appeal row is cleared and a local
                // chat item with the open-in-browser text becomes a rule row instead.
                if (VideoPrefs.isLoggedInFlag()) {
                    f.appealItem = null;
                    rule = f.createLocalChatItem(VideoPlayerHelper.INSTANCE.getOpenInBrowserMessage(f.getContext(), f.getMoviePage()));
                } else {
                    MoviePpvEvent moviePpvEvent = ppv
                            .getMoviePpvEvent();
                    // 6: row type of CHAT_APPEAL_MEMBER
                    f.appealItem =
                            new MemberMessageItem(6,
                                    moviePpvEvent, null, null, true);
                }
            } else if (subsChannel != null) {
                if (VideoPrefs.isLoggedInFlag()) {
                    f.appealItem = null;
                    rule = f.createLocalChatItem(VideoPlayerHelper.INSTANCE.getOpenInBrowserMessage(f.getContext(), f.getMoviePage()));
                } else {
                    // 6: row type of CHAT_APPEAL_MEMBER
                    f.appealItem =
                            new MemberMessageItem(6, null, null, subsChannel, true);
                }
            }
            if (f.appealItem != null) {
                f.addItem(f.appealItem);
                f.scheduleRefresh();
            }
            if (rule != null) {
                // 12: row type of CHAT_RULE
                f.addItem(
                        new MelvaRoMessageItem(12, rule));
            }
            f.tryScrollToBottom(lastVisible);
        }
    }

    public AppealCheckTask(VideoChatFragment videoChatFragment) {
        fragment = videoChatFragment;
    }
}
