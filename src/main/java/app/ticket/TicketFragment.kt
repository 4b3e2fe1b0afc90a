/*
 * Hosts the ticket screen for the current movie as a child fragment inside a single container
 * view. On first view creation it builds the tab fragment with the movie id as an argument.
 * Refresh requests are then forwarded to whatever child sits in that container.
 */
package app.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.base.ActionHandler
import app.legacy.navigation.BaseFragment
import app.legacy.observer.AppContext
import app.movie.ticket.viewmodel.TicketTabFragment
import jp.co.bravolix.openrecviewapp.R

class TicketFragment : BaseFragment() {

    /**
     * Passes a retry on to the child only if it implements ActionHandler; with an empty container
     * or another child type this does nothing.
     */
    override fun refresh() {
        // Before attachment the child fragment manager cannot be used, so a refresh arriving that
        // early is dropped.
        if (!isAdded) return
        val fragment = childFragmentManager.findFragmentById(R.id.fragment_container_view)
        if (fragment is ActionHandler) {
            fragment.onRetry()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call runs only for its side effects; its returned view is discarded in favour
        // of the inflated container layout.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.layout_fragment_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val containerId = R.id.fragment_container_view
        // After recreation the child manager restores the earlier child, so adding another here
        // would stack a duplicate on top of it.
        if (childFragmentManager.findFragmentById(containerId) == null) {
            val movie = movie
            val movieId = movie?.identifyId

            // Both the movie and its identifyId must be present; without either the container
            // stays empty and later refreshes find no child.
            val fragment = if (movie != null && movieId != null) {
                TicketTabFragment().apply {
                    arguments = bundleOf("movie_id" to movieId)
                }
            } else {
                null
            }

            if (fragment != null) {
                childFragmentManager.beginTransaction().apply {
                    replace(containerId, fragment)
                    commit()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Resolved once when the companion is first touched, through AppContext instead of a
         * fragment context.
         */
        val TITLE: String = AppContext.getString(R.string.ticket)
    }

}
