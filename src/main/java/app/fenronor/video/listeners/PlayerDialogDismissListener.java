/*
 * Runs cleanup when a player dialog closes, chosen by the ordinal of the activity's current panel
 * type. Ordinal 2 refreshes member state and pauses fragments, ordinal 3 reports a screen view to
 * analytics, and ordinal 4 tears down the stamp settings view. Because ordinals are compared,
 * reordering the panel type constants changes which cleanup runs.
 */
package app.fenronor.video.listeners;

import android.content.DialogInterface;

import app.analytics.AnalyticsTracker;
import app.movie.keyboard.KeyboardAreaFragment;
import app.ui.video.overlay.ChatOptionView;
import app.ui.video.overlay.PremiumAppealView;
import app.ui.video.overlay.StampSettingView;
import app.api.controller.ApiClient;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.bottomsheet.YellChargeView;

public class PlayerDialogDismissListener implements DialogInterface.OnDismissListener {
    public final VideoPlayerActivity activity;

    public PlayerDialogDismissListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        int ordinal = videoPlayerActivity.getPanelType().ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        VideoPlayerActivity playerActivity = this.activity;
                        if (playerActivity.stampSettingView != null) {
                            KeyboardAreaFragment keyboardArea = playerActivity.getKeyboardArea();
                            // The keyboard's stamp selector is refreshed only when the settings
                            // view has finished loading and a keyboard area exists.
                            if (this.activity.stampSettingView.loaded && keyboardArea != null) {
                                StampSelectorRefresh.refresh(keyboardArea);
                            }
                            StampSettingView stampSettingView = this.activity.stampSettingView;
                            ApiClient apiClient = stampSettingView.presenter;
                            // The presenter is closed and then set to null, so a second dismissal
                            // does not close it again.
                            if (apiClient != null) {
                                apiClient.close();
                                stampSettingView.presenter = null;
                            }
                            stampSettingView.shown = false;
                            stampSettingView.confirmClose();
                        }
                    }
                } else {
                    // Reports the player screen's name and arguments to the analytics tracker when
                    // this dialog closes.
                    VideoPlayerActivity playerActivity = this.activity;
                    YellChargeView yellChargeView = playerActivity.yellChargeView;
                    ((AnalyticsTracker) playerActivity.analyticsTracker.getValue()).trackActivity(playerActivity, playerActivity.getScreenName(), playerActivity.getScreenArgs());
                }
            } else {
                VideoPlayerActivity playerActivity = this.activity;
                // Member state is refreshed before the fragments are told to pause.
                playerActivity.onMemberStateChanged();
                playerActivity.notifyFragmentsPause();
                ChatOptionView chatOptionView = this.activity.chatOptionView;
            }
        } else {
            PremiumAppealView premiumAppealView = this.activity.premiumAppealView;
        }
    }
}
