/*
 * Toggles the add button's checked state on click and passes the new state to the owning fragment;
 * nothing happens when the reaction view has no select listener.
 */
package e.a.a.a.c.a.a.reaction;

import android.view.View;

import app.ui.adapter.CapturePlayContentFragment;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.reaction.ReactionView;

/**
 * リアクション追加ボタンの選択状態をトグルさせるリスナー
 */
public class ReactionToggleListener implements View.OnClickListener {
    public final ReactionView view;

    public ReactionToggleListener(ReactionView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        final ReactionView.ReactionSelectListener listener = view.listener;
        if (listener != null) {
            // The clicked view must be a ReactionAddButton and the listener a
            // ReactionSelectHandler, or the casts throw.
            final ReactionAddButton addButton = (ReactionAddButton) v;

            // ボタンのトグル
            CapturePlayContentFragment.ReactionSelectHandler castingListener = (CapturePlayContentFragment.ReactionSelectHandler) listener;
            // Flipped before the notify, so the fragment gets the new state.
            addButton.setChecked(!addButton.checked);
            // 選択状態をフラグメントに通知
            CapturePlayContentFragment.onReactionButtonToggled(castingListener.fragment, addButton.checked);
        }
    }
}
