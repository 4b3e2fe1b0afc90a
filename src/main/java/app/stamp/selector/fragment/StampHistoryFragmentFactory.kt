/*
 * Creates a stamp history fragment on demand. The movie id is read from the selector fragment each
 * time the factory is invoked and passed under the "movie_id" argument key.
 */
package app.stamp.selector.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import movie.watch.stamp.history.StampHistoryFragment

internal class StampHistoryFragmentFactory(private val fragment: StampSelectorFragment) : () -> Fragment {
    override fun invoke(): Fragment {
        val movieId = fragment.movieId
        return StampHistoryFragment().apply {
            arguments = bundleOf("movie_id" to movieId)
        }
    }
}
