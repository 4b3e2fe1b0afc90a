package app.ui.playlist

import app.legacy.observer.CoroutineUtils
import x0.a.a.j
import x0.a.a.t0
import x0.a.a.u

/**
 * Class handling the clearing of view on the hierarchy.
 */
class ClearViewAction<T : u<*>, V> : t0<T, V> {
    /**
     * The holder must be a j.a, or the cast throws ClassCastException.
     */
    override fun a(item: T, holder: V) {
        val view = (holder as j.a)
        // Removes every child so the container holds nothing when reused.
        CoroutineUtils.getContainer(view).removeAllViews()
    }
}
