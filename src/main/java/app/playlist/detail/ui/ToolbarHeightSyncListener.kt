/*
 * Copies the toolbar wrapper's current height into the collapsing toolbar layout's minimumHeight
 * on every global layout pass.
 */
package app.playlist.detail.ui

import android.view.ViewTreeObserver
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivity

/**
 * collapsingToolbarLayout の minimumHeight を toolbarWrapper の高さに合わせるリスナー.
 */
class ToolbarHeightSyncListener(
    private val activity: PlaylistDetailActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val top = activity.binding.collapsingToolbarLayout.minimumHeight
        val statusHeight = activity.binding.toolbarWrapper.height
        // Writing only when the values differ avoids a new layout request on every pass, which
        // would call this listener again.
        if (top != statusHeight) {
            activity.binding.collapsingToolbarLayout.minimumHeight = statusHeight
        }
    }
}
