/*
 * Gives Koin a view-model owner backed by the given fragment's store, so view models are scoped to
 * that fragment.
 */
package app.discover.gamemovietab.viewmodel

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class DialogViewModelProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner(fragment.viewModelStore, fragment)
}
