/*
 * Callbacks for a playlist manage screen: play or remove a playlist summary, premium appeal, and
 * dismiss.
 */
package app.playlist.manage.bind

import app.playlist2.PlaylistSummary

interface PlaylistManageListener {
    fun onPlayRequested(playlist: PlaylistSummary)
    fun onRemoveRequested(playlist: PlaylistSummary)
    fun onPremiumAppeal()
    fun onDismiss()
}
