package app.ui.playlist

import androidx.fragment.app.Fragment
import app.legacy.observer.CoroutineUtils
import x0.a.a.j
import x0.a.a.p0
import x0.a.a.u

/**
 * Class handling the addition of view on the hierarchy.
 */
class AddViewAction<T : u<*>, V>(val fragment: Fragment) : p0<T, V> {
    /**
     * The holder must be a j.a, or the cast throws ClassCastException.
     */
    override fun a(item: T, holder: V, position: Int) {
        val view = (holder as j.a)
        // Adds the fragment's view into the container resolved from that holder.
        CoroutineUtils.getContainer(view).addView(fragment.view)
    }
}
