/*
 * Creates a stamp list fragment for one group. The group and the selector fragment's movie id are
 * passed as the "stamp_group" and "movie_id" arguments.
 */
package app.stamp.selector.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.channel.state.ChannelSource
import app.movie.stamp.list.StampListFragment

internal class StampListFragmentFactory(
    private val fragment: StampSelectorFragment,
    private val stampGroupItem: ChannelSource
) : () -> Fragment {
    override fun invoke(): Fragment {
        val movieId = fragment.movieId
        // Callers must pass a ValueSource: any other source throws ClassCastException here. The
        // selector fragment only builds this factory in its ValueSource branch.
        val stampGroup = (stampGroupItem as ChannelSource.ValueSource).value
        return StampListFragment().apply {
            arguments = bundleOf(
                "movie_id" to movieId,
                "stamp_group" to stampGroup
            )
        }
    }
}
