/*
 * Handles a tap on a chat row, checking two shortcut cases first. A scheduled cleanup is
 * cancelled, or a muted row is queued for restore; in both cases the loading state is dismissed
 * and no menu opens. Otherwise the row's author and message fill a data-bound bottom sheet.
 * Visibility flags computed from the author, the viewer and the movie decide which action rows
 * appear. Each row gets its own click listener, and the sheet is passed to every listener except
 * the root one.
 */
package app.chat.actions;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import app.endpoints.VideoPrefs;
import app.databinding2.SubsBadgeBinding;
import app.livechat.rows.ChatMessageCleaner;
import app.livechat.rows.ChatMessageRow;
import app.account.DebugLog;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class ChatMenuPresenter {
  public final VideoChatFragment fragment;

  /**
   * Public entry point; it delegates to invoke with the same row.
   */
  public final void showChatMenu(ChatMessageRow chatMessageRow) {
    invoke(chatMessageRow);
  }

  public final void invoke(ChatMessageRow chatMessageRow) {
    long userId;
    VideoChatFragment fragment = this.fragment;
    Objects.requireNonNull(fragment);
    // When isCleanupScheduled() reports true, the tap only zeroes cleanupTimestamp instead of
    // opening the menu.
    if (ChatMessageCleaner.isCleanupScheduled()) {
      ChatMessageCleaner.cleanupTimestamp = 0L;
      fragment.dismissLoading();
    } else if (chatMessageRow.isMuted()) {
      fragment.restoreItems.add(chatMessageRow.message);
      chatMessageRow.message.setIsRestore(true);
      fragment.dismissLoading();
    } else {
      FragmentActivity activity = fragment.getActivity();
      // The player controls are hidden only when the host activity is a VideoPlayerActivity.
      if (activity instanceof VideoPlayerActivity) {
        ((VideoPlayerActivity) activity).hideControls();
      }
      ChatMessageItem chatItem = chatMessageRow.message;
      User chatUser = chatItem.createUser();
      Movie movie = fragment.getMovie();
      // The menu opens only for an author with a positive user id while a movie is loaded.
      // Otherwise the tap ends with no effect.
      if (chatUser != null && chatUser.getUserId() > 0) {
        if (movie != null) {
          userId = chatUser.getUserId();
          // Both flags rely on VideoPrefs.hasBitrate. isCurrentUser applies it to the author's id.
          // isMeAutoPlay applies it to the stream owner's id, combined with isAutoPlayEnabled().
          boolean isCurrentUser = VideoPrefs.hasBitrate(userId);
          boolean isMeAutoPlay = VideoPrefs.isAutoPlayEnabled() && VideoPrefs.hasBitrate(fragment.getMovieUserId());
          boolean isLiveOwner = fragment.getMovieUserId() == userId;
          boolean authenticated = chatItem.isAuthenticated();
          // isMe holds only for an authenticated author who fails the hasBitrate check and is not
          // the stream owner. The name, frame, label and icon rows below all require it.
          boolean isMe = authenticated && !isCurrentUser && !isLiveOwner;
          boolean isBlocked = chatUser.isBlackList();
          boolean isModerator = chatUser.isModerator();
          // Both hide flags are forced false on member-only movies. Example: isSubsBadgeHidden()
          // true on a member-only movie gives hideSubsBadge false.
          boolean hideSubsBadge = chatItem.isSubsBadgeHidden() && !movie.isMemberOnly();
          boolean hideSubsDuration = chatItem.isSubsDurationHidden() && !movie.isMemberOnly();
          String message = chatItem.getMessage();
          DebugLog.trace("VideoChatFragment", "showChatMenu cui:" + userId + ", me:" + isCurrentUser + ", m:" + message);
          LayoutInflater layoutInflater = LayoutInflater.from(fragment.getContext());
          SubsBadgeBinding badgeBinding = DataBindingUtil.<SubsBadgeBinding>inflate(layoutInflater, R.layout.layout_chat_menu, null, false);
          BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.getActivity());
          // An authenticated author is shown by nameUserKey(). Any other author is shown by user
          // name, followed by the not-logged-user label wrapped in the bracket strings.
          String title = authenticated ? chatUser.nameUserKey()
                  : chatUser.getUserName() + " " + fragment.getString(R.string.left_bracket)
                  + fragment.getString(R.string.not_logged_user) + fragment.getString(R.string.right_bracket);
          badgeBinding.setTitle(title);
          badgeBinding.setSubtitle(message);
          badgeBinding.setBadgeItem(chatItem.getSubsBadge());
          badgeBinding.setPremium(hideSubsBadge);
          badgeBinding.setBadgeVisible(hideSubsDuration);
          badgeBinding.setActionEnabled(authenticated);
          // The container (delete) row needs a message that is not deleted, plus one of these: the
          // author passes hasBitrate, isMeAutoPlay is true, or isMeModerator2() is true.
          badgeBinding.setContainerVisible(!chatItem.isDelFlg() && (isCurrentUser || isMeAutoPlay || fragment.isMeModerator2()));
          // The name and frame rows exclude each other. With isMe true, a blacklisted author gets
          // the name row (BlockUserClickListener2) and any other author gets the frame row
          // (UnblockUserClickListener).
          badgeBinding.setNameVisible(isMe && isBlocked);
          badgeBinding.setFrameVisible(isMe && !isBlocked);
          // The label and icon rows split the case where isMe and isMeAutoPlay are both true,
          // depending on whether the author is a moderator.
          badgeBinding.setLabelVisible(isMe && isMeAutoPlay && isModerator);
          badgeBinding.setIconVisible(isMe && isMeAutoPlay && !isModerator);
          badgeBinding.setExtraVisible(authenticated && !isCurrentUser);
          badgeBinding.setOnRootClick(new PermissionShareClickListener(fragment, bottomSheetDialog));
          badgeBinding.setOnActionClick(new UserDetailClickListener(fragment, chatUser, bottomSheetDialog));
          badgeBinding.setOnContainerClick(new DeleteMessageClickListener(fragment, chatMessageRow, bottomSheetDialog));
          badgeBinding.setOnNameClick(new BlockUserClickListener2(fragment, chatItem, bottomSheetDialog));
          badgeBinding.setOnFrameClick(new UnblockUserClickListener(fragment, chatItem, bottomSheetDialog));
          badgeBinding.setOnLabelClick(new BlockUserClickListener3(fragment, chatItem, bottomSheetDialog));
          badgeBinding.setOnAvatarClick(new BlockUserClickListener(fragment, chatItem, bottomSheetDialog));
          // userId is assigned only inside this branch, so the launch listener always receives the
          // author's id.
          badgeBinding.setOnExtraClick(new ActivityLaunchClickListener(fragment, userId, bottomSheetDialog));
          badgeBinding.setOnIconClick(new CopyTextClickListener(message, bottomSheetDialog));
          // The bound root becomes the sheet's content before show(), so every listener above is
          // already attached when the sheet appears.
          bottomSheetDialog.setContentView(badgeBinding.getRoot());
          bottomSheetDialog.show();
        }
      }
    }
  }

  public ChatMenuPresenter(VideoChatFragment videoChatFragment) {
    this.fragment = videoChatFragment;
  }
}
