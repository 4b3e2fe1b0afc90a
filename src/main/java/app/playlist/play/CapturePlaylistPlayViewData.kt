/*
 * Holds one snapshot of the playlist play screen: the summary, the capture list resource with each
 * item's status, and the show-all and continuous-play flags.
 */
package app.playlist.play

import app.domain.resource.Resource
import app.playlist.ui.item.CapturePlaylistItemViewData
import app.playlist2.PlaylistSummary

data class CapturePlaylistPlayViewData(
    val summary: PlaylistSummary,
    val items: Resource<List<CapturePlaylistItemViewData>>,
    val isShowAll: Boolean,
    val isEnableContinuousPlay: Boolean,
)
