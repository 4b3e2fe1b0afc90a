/*
 * Chooses where a view model is stored. Index 0 uses the host activity, so the view model outlives
 * this fragment, and index 1 uses the fragment itself. Any other index throws
 * NullPointerException.
 */
package app.discover.history

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class HistoryStoreProvider(private val index: Int, private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
            when (index) {
                0 -> ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
                1 -> ViewModelOwner.from(fragment, fragment)
                else -> throw NullPointerException()
            }
}
