/*
 * Builder contract the play header model implements. Each setter returns the builder for chaining,
 * and text supplies the model id rather than a stored value.
 */
package app.playlist.ui;

import android.widget.CompoundButton;

import app.playlist2.PlaylistSummary;
import jp.co.bravolix.openrecviewapp.core.ui.widget.TextSpinner;

public interface CapturePlaylistPlayHeaderModelBuilder {

    CapturePlaylistPlayHeaderModelBuilder summary(PlaylistSummary summary);

    CapturePlaylistPlayHeaderModelBuilder onChangedShowAllIndex(TextSpinner.SelectionListener listener);

    CapturePlaylistPlayHeaderModelBuilder text(CharSequence text);

    /**
     * The implementation stores this listener unwrapped, and equality checks only whether it is
     * set.
     */
    CapturePlaylistPlayHeaderModelBuilder onChangedEnableContinuousPlay(CompoundButton.OnCheckedChangeListener isContinuousChecked);

    CapturePlaylistPlayHeaderModelBuilder enableContinuousPlay(Boolean isLoop);

    CapturePlaylistPlayHeaderModelBuilder showAllIndex(Integer showAllIndex);
}
