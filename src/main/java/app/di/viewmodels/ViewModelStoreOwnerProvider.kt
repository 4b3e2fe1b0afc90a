/*
 * Chooses, from an integer kind, which ViewModelStore a Fragment's view models are scoped to.
 */
package app.di.viewmodels

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * ViewModelOwnerを返す関数。
 * kind が 0 と 1 ならActivity、2 ならFragment自身を使う。
 */
class ViewModelStoreOwnerProvider(private val kind: Int, private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = when (kind) {
        // requireActivity throws if the fragment is not attached, so invoke this only after
        // attachment.
        0, 1 -> ViewModelOwner(fragment.requireActivity().viewModelStore, fragment.requireActivity())
        2 -> ViewModelOwner(fragment.viewModelStore, fragment)
        else -> throw NullPointerException()
    }
}
