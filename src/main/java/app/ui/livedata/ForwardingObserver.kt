package app.ui.livedata

import app.support.util.LiveEvent
import v0.p.g0

class ForwardingObserver<T : Any>(private val target: LiveEvent<T>) : g0<T> {
    /**
     * Passes every value on unchanged to the event.
     */
    override fun d(value: T) {
        target.k(value)
    }
}
