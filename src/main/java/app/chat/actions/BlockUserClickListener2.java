/*
 * Click handler for the chat menu's name row. It asks the fragment's moderation service to
 * blacklist the message's author, lets BlockUserCallback handle the result, and then closes the
 * bottom sheet.
 */
package app.chat.actions;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;

public final class BlockUserClickListener2 implements View.OnClickListener {
  public final VideoChatFragment fragment;
  public final ChatMessageItem chatItem;
  public final BottomSheetDialog dialog;

  @Override
  public final void onClick(View view) {
    VideoChatFragment fragment = this.fragment;
    final ChatMessageItem chatMessageItem = this.chatItem;
    AppCompatDialog appCompatDialog = this.dialog;
    if (fragment.getMoviePage() != null) {
      // When isMeModerator2() is true, the stream owner's user id is sent as the first argument;
      // otherwise null is sent. No request is made while the movie page is not loaded.
      fragment.moderationService.addToBlacklist(
      fragment.isMeModerator2() ? fragment.getMoviePage().getUser().getId() : null,
      chatMessageItem.getUser(),
        new BlockUserCallback(fragment, new kotlin.Unit[0], chatMessageItem));
    }
    // The sheet is dismissed whether or not a request was sent.
    appCompatDialog.dismiss();
  }

  public BlockUserClickListener2(VideoChatFragment videoChatFragment, ChatMessageItem chatMessageItem, BottomSheetDialog bottomSheetDialog) {
    this.fragment = videoChatFragment;
    this.chatItem = chatMessageItem;
    this.dialog = bottomSheetDialog;
  }
}
