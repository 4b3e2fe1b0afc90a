package app.ui.adapter

import androidx.fragment.app.Fragment

/**
 * Interface used to retrieve a [Fragment] in order to add its view to the visible hierarchy.
 */
interface FragmentProvider {
    /**
     * Returns the fragment whose view is added to another container instead of its own host.
     */
    fun getFragment(): Fragment
}
