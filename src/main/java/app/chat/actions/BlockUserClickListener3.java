/*
 * Bottom-sheet click handler that asks the fragment's moderator helper to add the chat message's
 * author as a moderator for the movie user id, then closes the sheet.
 */
package app.chat.actions;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;

public final class BlockUserClickListener3 implements View.OnClickListener {
    public final VideoChatFragment fragment;
    public final ChatMessageItem message;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        VideoChatFragment videoChatFragment = this.fragment;
        ChatMessageItem chatMessageItem = this.message;
        AppCompatDialog bottomSheetDialog = this.dialog;
        // The sheet is dismissed as soon as addModerator returns, without waiting for
        // ModeratorUpdateCallback, so any result is handled by that callback rather than this
        // dialog.
        videoChatFragment.moderatorHelper.addModerator(
                chatMessageItem.getUserId(),
                videoChatFragment.getMovieUserId(),
                new ModeratorUpdateCallback(videoChatFragment)
        );
        bottomSheetDialog.dismiss();
    }

    public BlockUserClickListener3(VideoChatFragment videoChatFragment, ChatMessageItem chatMessageItem, BottomSheetDialog bottomSheetDialog) {
        this.fragment = videoChatFragment;
        this.message = chatMessageItem;
        this.dialog = bottomSheetDialog;
    }
}
