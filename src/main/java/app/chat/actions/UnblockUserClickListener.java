/*
 * Handler for the chat menu's frame row. It asks the moderation service to remove the message's
 * author from the blacklist, lets UnblockUserCallback handle the result, and then closes the
 * bottom sheet.
 */
package app.chat.actions;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;

public final class UnblockUserClickListener implements View.OnClickListener {
  public final VideoChatFragment fragment;

  public final ChatMessageItem chatItem;

  public final BottomSheetDialog dialog;

  @Override
  public final void onClick(View view) {
    VideoChatFragment fragment = this.fragment;
    ChatMessageItem chatMessageItem = this.chatItem;
    AppCompatDialog appCompatDialog = this.dialog;
    if (fragment.getMoviePage() != null) {
      // When isMeModerator2() is true, the stream owner's id is sent as the first argument;
      // otherwise null is sent. No request is made while the movie page is missing.
      fragment.moderationService.removeFromBlacklist(fragment.isMeModerator2() ? fragment.getMoviePage().getUser().getId() : null, chatMessageItem.getUser(), new UnblockUserCallback(fragment, new kotlin.Unit[0], chatMessageItem));
    }
    // The sheet is dismissed even when no request went out.
    appCompatDialog.dismiss();
  }

  public UnblockUserClickListener(VideoChatFragment videoChatFragment, ChatMessageItem chatMessageItem, BottomSheetDialog bottomSheetDialog) {
    this.fragment = videoChatFragment;
    this.chatItem = chatMessageItem;
    this.dialog = bottomSheetDialog;
  }
}
