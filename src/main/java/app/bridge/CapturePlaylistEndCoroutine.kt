/*
 * A suspend function object that reacts to the end of the capture playlist by switching the
 * player's pager to the tab keyed "playlist". It does nothing in full screen, when the pager's
 * adapter is not a TabPagerAdapter, or when no tab has that key.
 */
package app.bridge

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.FixViewPager
import kotlin.coroutines.Continuation

/**
 * When the capture playlist has played to its end, shows the playlist tab, the way the player
 * does at the end of a playlist movie (not in full screen). The completion argument is the flow
 * call's, unused here.
 */
class CapturePlaylistEndCoroutine(
    private val activity: VideoPlayerActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(end: Unit) {
        if (activity.fullScreen) return
        // A null adapter, or one of another type, ends the call here.
        val adapter = activity.viewPager.adapter as? FixViewPager.TabPagerAdapter ?: return
        // indexOfFirst returns -1 when no tab matches, and the check below guards against that.
        val index = adapter.tabs.indexOfFirst { it.key == "playlist" }
        if (index >= 0) {
            activity.viewPager.currentItem = index
        }
    }
}
