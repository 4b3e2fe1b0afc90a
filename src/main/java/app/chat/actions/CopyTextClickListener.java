/*
 * On click, copies the captured chat text to the system clipboard as unlabeled plain text, then
 * dismisses the bottom sheet dialog the button belongs to.
 */
package app.chat.actions;

import android.content.ClipData;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.share.kit.ClipboardHelper;

public final class CopyTextClickListener implements View.OnClickListener {
    public final String $text;
    public final BottomSheetDialog $dialog;

    public CopyTextClickListener(String text, BottomSheetDialog dialog) {
        this.$text = text;
        this.$dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String text = this.$text;
        BottomSheetDialog dialog = this.$dialog;
        String chatTitle = VideoChatFragment.chatTitle;
        ClipboardHelper clipboardHelper = ClipboardHelper.INSTANCE;
        // The label argument is null, so the clip carries only the text.
        ClipData clipData = ClipData.newPlainText((CharSequence) null, text);
        if (clipData != null) {
            ClipboardHelper.clipboardManager.setPrimaryClip(clipData);
        }
        // The dialog is dismissed whether or not a clip was produced.
        dialog.dismiss();
    }
}
