/*
 * A click handler whose action code picks which view-model value to publish again. Code 2 copies
 * the current chapter into chapterLiveData and code 3 copies the current text into
 * messageLiveData. Any other code, a null view model or a null value does nothing.
 */
package app.video.controls;

import android.view.View;

import app.databinding2.VideoInfoTitleBinding;
import app.databinding2.VideoPlayerBinding2;
import app.game.model.Game2;

import kotlin.jvm.internal.Intrinsics;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel;

public final class VideoClickListener implements View.OnClickListener {

    public final ControlsHost controls;
    public final int action;

    public VideoClickListener(ControlsHost controls, int action) {
        this.controls = controls;
        this.action = action;
    }

    public final void onClick(View view) {
        ControlsHost controlsHost = this.controls;
        int action = this.action;
        // The host must really be a VideoInfoTitleBinding, which is a VideoPlayerBinding2, or this
        // cast throws ClassCastException.
        VideoPlayerBinding2 videoPlayerBinding = (VideoInfoTitleBinding) controlsHost;
        VideoPlayerViewModel videoPlayerViewModel = videoPlayerBinding.viewModel;
        if (action == 2) {
            if (videoPlayerViewModel != null) {
                Game2 game = videoPlayerViewModel.currentChapter.getValue();
                if (game != null) {
                    Intrinsics.checkNotNullExpressionValue(game, "_game.value ?: return");
                    videoPlayerViewModel.chapterLiveData.setValue(game);
                }
            }
        } else if (action == 3 && videoPlayerViewModel != null) {
            String category = videoPlayerViewModel.currentText.getValue();
            if (category != null) {
                Intrinsics.checkNotNullExpressionValue(category, "_category.value ?: return");
                videoPlayerViewModel.messageLiveData.setValue(category);
            }
        }
    }

    /**
     * Declares no members and only types the host reference before the cast in onClick.
     */
    public interface ControlsHost {
    }
}
