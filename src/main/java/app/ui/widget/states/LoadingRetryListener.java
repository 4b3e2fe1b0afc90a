/*
 * A retry click handler that each LoadingView sets on its error container. It shows loading again
 * on a chat option view and reloads that view's user setting.
 */
package app.ui.widget.states;

import android.view.View;

import app.ui.video.overlay.ChargeViewHolder;
import app.ui.video.overlay.ChatOptionView;

/**
 * リトライアイコンのクリックイベント
 */
public class LoadingRetryListener implements View.OnClickListener {

    public final LoadingView loadingView;

    public LoadingRetryListener(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onClick(View v) {
        if (loadingView.listener != null) {
            // The registered LoadingListener must be a ChargeViewHolder for this cast to succeed.
            // Loading is shown on the holder's own chat option view, not on the loadingView field.
            ChargeViewHolder holder = (ChargeViewHolder) loadingView.listener;
            holder.chatOptionView.loadingView.showLoading();
            ChatOptionView.refreshUserSetting(holder.chatOptionView);
        }
    }
}
