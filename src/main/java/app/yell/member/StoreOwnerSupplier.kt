/*
 * Supplies a Koin ViewModelOwner backed by a fragment's own ViewModelStore, so view models
 * resolved with it are scoped to that fragment.
 */
package app.yell.member

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class StoreOwnerSupplier(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(fragment.viewModelStore, fragment)
    }
}
