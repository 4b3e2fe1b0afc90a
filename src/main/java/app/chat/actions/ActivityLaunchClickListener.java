/*
 * Handles a tap in a bottom-sheet dialog by opening the messenger for the stored movie id from the
 * fragment's activity, then dismissing the dialog.
 */
package app.chat.actions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.account.MessengerLauncher;

public final class ActivityLaunchClickListener implements View.OnClickListener {
    public final VideoChatFragment fragment;
    public final long movieId;
    public final BottomSheetDialog dialog;

    public ActivityLaunchClickListener(VideoChatFragment fragment, long movieId, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.movieId = movieId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        MessengerLauncher.openMessenger(fragment.getActivity(), movieId);
        // The dialog is dismissed right after the messenger call returns.
        dialog.dismiss();
    }
}
