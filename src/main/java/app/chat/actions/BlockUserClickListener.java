/*
 * Handles the block action in a chat message's bottom sheet by asking the fragment's user API to
 * blacklist the message's author under the fragment's block scope, then dismissing the dialog.
 */
package app.chat.actions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;

public final class BlockUserClickListener implements View.OnClickListener {
    public final VideoChatFragment fragment;
    public final ChatMessageItem message;
    public final BottomSheetDialog dialog;

    public BlockUserClickListener(VideoChatFragment fragment, ChatMessageItem message, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The outcome goes to a BlockUserCallback built with the fragment and message; the dialog
        // is dismissed right after the request is made, not from that callback.
        fragment.userApi.addToBlacklist(fragment.getBlockScope(), message.getUser(), new BlockUserCallback(fragment, new kotlin.Unit[0], message));
        dialog.dismiss();
    }
}
