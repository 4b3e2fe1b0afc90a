/*
 * Handler for the chat menu's root row. It opens PlayPermissionDialog with the movie page's
 * current permission, then closes the bottom sheet.
 */
package app.chat.actions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.account.PlayPermissionDialog;

public final class PermissionShareClickListener implements View.OnClickListener {
  public final VideoChatFragment fragment;

  public final BottomSheetDialog dialog;

  @Override
  public final void onClick(View view) {
    VideoChatFragment fragment = this.fragment;
    BottomSheetDialog dialog = this.dialog;
    // getMoviePage() is dereferenced without a check, so the page must be loaded when this row is
    // clicked.
    PlayPermissionDialog.INSTANCE.showPermission(fragment.getActivity(), fragment.getMoviePage().getPermission());
    dialog.dismiss();
  }

  public PermissionShareClickListener(VideoChatFragment videoChatFragment, BottomSheetDialog bottomSheetDialog) {
    this.fragment = videoChatFragment;
    this.dialog = bottomSheetDialog;
  }
}
