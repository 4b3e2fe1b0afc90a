/*
 * Acts on a choice from the user menu that YellTickerView.showUserMenu builds; cases 0 to 6 match
 * the ids it passes to addItem: open the user page, confirm a chat delete, add to or remove from
 * the blacklist, add or remove a moderator, or open a message screen. The ticker's movie, page and
 * API controllers are read at click time.
 */
package app.callbacks.chat;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import app.account.DebugLog;
import app.account.MessengerLauncher;
import app.endpoints.VideoPrefs;
import app.legacy.observer.CoroutineUtils;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;

import kotlin.Unit;

public class UserMenuClickListener implements DialogInterface.OnClickListener {

    public final YellTickerView owner;
    public final ChatMessageItem item;
    public final User user;
    /**
     * Copied from user.getUserId() by showUserMenu; case 6 uses it without touching user.
     */
    public final long userId;

    public UserMenuClickListener(YellTickerView owner, User user, ChatMessageItem chat, long userId) {
        this.owner = owner;
        this.user = user;
        item = chat;
        this.userId = userId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // Tab sent to the user page: 1 when VideoPrefs.hasBitrate is false for the user's
                // id, otherwise 0; it stays 0 without a user.
                int tabSelect = 0;
                if (user != null) {
                    tabSelect = !VideoPrefs.hasBitrate(user.getUserId()) ? 1 : 0;
                }

                Activity activity = owner.getActivity();
                if (activity != null && user != null) {
                    Intent intent = new Intent(activity, UserDetailActivity.class);
                    intent.putExtra("extra_user", user);
                    intent.putExtra("extra_tab_select", tabSelect);
                    intent.putExtra("extra_disabled_team", false);
                    activity.startActivity(intent, null);
                } else {
                    DebugLog.logFile(UserDetailActivity.TAG, "start error - activity is null!");
                }
                break;
            case 1:
                // Only opens a confirmation; DeleteConfirmListener sends the request if the user
                // accepts.
                CoroutineUtils.showConfirmDialog(owner.getActivity(), R.string.message_confime_delete_chat_message, new DeleteConfirmListener(this), null);
                break;
            case 2:
                if (owner.moviePlayPage != null) {
                    // The viewer's user id goes along only when moviePlayPage reports the viewer
                    // as a moderator, otherwise null; with no moviePlayPage nothing is sent.
                    owner.supporterApi.addToBlacklist(
                            owner.moviePlayPage.isMeModerator() ?
                                    owner.moviePlayPage.getUser().getId() : null,
                            user,
                            new ChatRestoreCallback(owner, new Unit[0], item));
                }
                break;
            case 3:
                if (owner.moviePlayPage != null) {
                    owner.supporterApi.removeFromBlacklist(
                            owner.moviePlayPage.isMeModerator() ? owner.moviePlayPage.getUser().getId() : null,
                            user,
                            new ChatRestoreRetryCallback(owner, new Unit[0], item));
                }
                break;
            case 4:
                // user is not checked for null here; showUserMenu creates this listener only
                // inside its branch where user is non-null.
                owner.userApi.addModerator(user.getUserId(), owner.movie.getUserId(), new ModeratorAddCallback(owner));
                break;
            case 5:
                owner.userApi.removeModerator(user.getUserId(), owner.movie.getUserId(), new ModeratorRemoveCallback(owner));
                break;
            case 6:
                MessengerLauncher.openMessenger(owner.getActivity(), userId);
                break;
            default:
                break;
        }
    }
}
