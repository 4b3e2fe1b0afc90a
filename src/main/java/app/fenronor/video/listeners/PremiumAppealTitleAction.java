/*
 * Kotlin no-argument function that asks the video player activity to show its premium appeal
 * titled by the premium_appeal_popup_title_special string resource, returning null.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import kotlin.jvm.functions.Function0;

public final class PremiumAppealTitleAction implements Function0 {
    public final VideoPlayerActivity activity;

    @Override
    public final Object invoke() {
        activity.showPremiumAppeal(jp.co.bravolix.openrecviewapp.R.string.premium_appeal_popup_title_special);
        return null;
    }

    public PremiumAppealTitleAction(VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }
}
