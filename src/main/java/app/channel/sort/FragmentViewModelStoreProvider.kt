/*
 * Gives Koin a ViewModelOwner built from the fragment's own ViewModelStore, so view models are
 * scoped to that fragment.
 */
package app.channel.sort

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(fragment.viewModelStore, fragment)
    }
}
