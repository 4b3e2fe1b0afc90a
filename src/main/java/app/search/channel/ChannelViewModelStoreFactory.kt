package app.search.channel

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

// Supplies a view model owner backed by the given fragment's store.
class ChannelViewModelStoreFactory(
        private val fragment: Fragment
) : () -> ViewModelOwner {
    /**
     * Each call builds a new owner over the given fragment's store, so resolved view models live
     * in that fragment's scope.
     */
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(
                fragment.viewModelStore,
                fragment
        )
    }
}
