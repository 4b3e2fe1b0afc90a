/*
 * Wraps a MoviePlaylistPlayTabFragment in a single container. It passes along the playlist ID
 * received under "extra_playlist_id", re-keyed as "playlist_id" for the child. Calls to refresh
 * are relayed to that child as an ActionHandler retry.
 */
package app.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.base.ActionHandler
import app.legacy.App
import app.legacy.navigation.BaseFragment
import app.playlist.play.MoviePlaylistPlayTabFragment
import jp.co.bravolix.openrecviewapp.R

class PlaylistFragment : BaseFragment() {

    companion object {
        val title: String = App.getResString(R.string.playlist)
    }

    private val playlistId by lazy {
        // A missing argument bundle or key falls back to the empty string, so the child always
        // receives a non-null ID.
        arguments?.getString("extra_playlist_id")?:""
    }

    override fun refresh()  {
        // Does nothing unless attached and the contained child implements ActionHandler.
        if(isAdded) (childFragmentManager.findFragmentById(R.id.fragment_container_view) as? ActionHandler)?.onRetry()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.layout_fragment_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Creates the child only when the container is empty; after recreation, the restored child
        // is kept with its state.
        if (childFragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container_view, MoviePlaylistPlayTabFragment().apply {
                    arguments = bundleOf("playlist_id" to playlistId)
                })
            }.commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
