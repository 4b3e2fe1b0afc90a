/*
 * Opens the user detail screen for the tapped user from a chat bottom sheet, passing the user, a
 * tab index and a disabled-team flag of false. The dialog is dismissed whether or not the screen
 * starts.
 */
package app.chat.actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import app.account.DebugLog;
import app.endpoints.VideoPrefs;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;

public final class UserDetailClickListener implements View.OnClickListener {
    public final VideoChatFragment fragment;
    public final User user;
    public final BottomSheetDialog dialog;

    public UserDetailClickListener(VideoChatFragment fragment, User user, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.user = user;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(fragment);
        // Tab 1 when hasBitrate is false for the user's id, and 0 when it is true or there is no
        // user; for example, hasBitrate false puts 1 in extra_tab_select.
        int tab = user != null ? !VideoPrefs.hasBitrate(user.getUserId()) ? 1 : 0 : 0;
        Activity activity = fragment.getActivity();
        // Without both an activity and a user, no screen starts and an error is logged instead.
        if (activity != null && user != null) {
            Intent intent = new Intent(activity, UserDetailActivity.class);
            intent.putExtra("extra_user", user);
            intent.putExtra("extra_tab_select", tab);
            intent.putExtra("extra_disabled_team", false);
            activity.startActivity(intent, null);
        } else {
            DebugLog.error(UserDetailActivity.TAG, "start error - activity is null!");
        }
        // Runs in both branches, so the sheet closes even when the start was skipped.
        dialog.dismiss();
    }
}
