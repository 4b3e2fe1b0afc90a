/*
 * Click listener that resets the owning fragment's reactions: it sets the fragment's reaction view
 * max count to zero and rebinds the capture, and does nothing when the reaction view has no select
 * listener.
 */
package e.a.a.a.c.a.a.reaction;

import android.view.View;

import app.ui.adapter.CapturePlayContentFragment;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.reaction.ReactionView;

/**
 * リアクションをクリアするリスナー
 */
public class ReactionClearListener implements View.OnClickListener {
    public final ReactionView view;

    public ReactionClearListener(ReactionView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        final ReactionView.ReactionSelectListener listener = view.listener;
        if (listener != null) {
            // The listener must be a ReactionSelectHandler, or this cast throws
            // ClassCastException.
            CapturePlayContentFragment.ReactionSelectHandler castingListener = (CapturePlayContentFragment.ReactionSelectHandler) listener;

            castingListener.fragment.reactionView.setMaxCount(0);
            castingListener.fragment.bindCapture();
        }
    }
}
