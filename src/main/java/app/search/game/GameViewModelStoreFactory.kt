package app.search.game

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

// Supplies a view model owner backed by the given fragment's store.
class GameViewModelStoreFactory(
        private val fragment: Fragment
) : () -> ViewModelOwner {
    /**
     * Each call builds a new owner over the fragment's store, so view models resolve to that
     * fragment's scope.
     */
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(
                fragment.viewModelStore,
                fragment
        )
    }
}
