/*
 * Chooses the ViewModelOwner by index: 0 and 1 both share the host activity's store, and 2 keeps
 * the view model in this fragment. Any other index throws NullPointerException.
 */
package discover.ui.browse

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class StoreOwnerProvider(private val index: Int, private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
            when (index) {
                0, 1 -> ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
                2 -> ViewModelOwner.from(fragment, fragment)
                else -> throw NullPointerException()
            }
}
