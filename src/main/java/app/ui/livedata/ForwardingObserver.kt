/*
 * Observer that copies every received value into the LiveEvent target.
 */
package app.ui.livedata

import androidx.lifecycle.Observer
import app.support.util.LiveEvent

class ForwardingObserver<T : Any>(private val target: LiveEvent<T>) : Observer<T> {
    override fun onChanged(value: T) {
        target.value = value
    }
}
