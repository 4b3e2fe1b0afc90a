/*
 * Opens playlist screens in two ways: it builds a user playlists fragment for a channel, and it
 * starts the playlist detail activity. Both pass the channel ID under the "channel_id" key, so the
 * key names here must match the ones the receiving screens read.
 */
package feature.playlist.nav

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.nav.MessageRouter
import playlist.list.UserPlaylistsFragment
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivity

class PlaylistNavigator : MessageRouter {

    override fun createFragment(channelId: String?): Fragment {
        // A null channelId is still stored under the key.
        val bundle = bundleOf(Pair<String, String?>("channel_id", channelId))
        return UserPlaylistsFragment().apply { arguments = bundle }
    }

    override fun openMessage(activity: Activity, id: String?, channelId: String) {
        activity.startActivity(Intent(activity, PlaylistDetailActivity::class.java).apply {
            // A null id is passed on as a null String extra.
            putExtra("playlist_id", id)
            putExtra("channel_id", channelId)
        })
    }
}
