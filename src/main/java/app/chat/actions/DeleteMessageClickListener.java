/*
 * Handler for the chat menu's delete row. It opens a confirmation dialog and gives it a
 * DeleteChatMessageListener for the row. The bottom sheet is closed right away, so it is gone
 * while the confirmation is open.
 */
package app.chat.actions;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.legacy.observer.CoroutineUtils;
import app.livechat.rows.ChatMessageRow;
import jp.co.bravolix.openrecviewapp.R;

public final class DeleteMessageClickListener implements View.OnClickListener {
  public final VideoChatFragment fragment;
  public final ChatMessageRow chatMessage;
  public final BottomSheetDialog dialog;


  @Override
  public final void onClick(View view) {
    VideoChatFragment fragment = this.fragment;
    ChatMessageRow chatMessageRow = this.chatMessage;
    AppCompatDialog appCompatDialog = this.dialog;
    // This click sends no request itself. Deletion can only start from the listener handed to the
    // confirmation dialog.
    CoroutineUtils.showConfirmDialog(fragment.getActivity(), R.string.message_confime_delete_chat_message, new DeleteChatMessageListener(fragment, chatMessageRow), null);
    appCompatDialog.dismiss();
  }

  public DeleteMessageClickListener(VideoChatFragment videoChatFragment, ChatMessageRow chatMessageRow, BottomSheetDialog bottomSheetDialog) {
    this.fragment = videoChatFragment;
    this.chatMessage = chatMessageRow;
    this.dialog = bottomSheetDialog;
  }
}
