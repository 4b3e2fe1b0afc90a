/*
 * Builds a Koin ViewModelOwner from the fragment's own store, so view models resolved through it
 * are scoped to that fragment.
 */
package app.capture.channeltab

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelFactoryLambda(
    private val owner: Fragment
) : Lambda<ViewModelOwner>(0), () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(owner.viewModelStore, owner)
    }
}
