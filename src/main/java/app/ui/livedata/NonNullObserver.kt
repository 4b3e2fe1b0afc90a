package app.ui.livedata

import v0.p.d0
import v0.p.g0

class NonNullObserver<T>(val liveData: d0<T>) : g0<T?> {
    /**
     * Null values are dropped, so the target keeps its last non-null value.
     */
    override fun d(value: T?) {
        value?.let {
            liveData.k(it)
        }
    }
}
