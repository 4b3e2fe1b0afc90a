/*
 * Left side of a pair combiner. It stores each value in first and, once other holds a Holder,
 * publishes Pair(value, other's value) to liveData. A held null still counts as set.
 */
package app.ui.livedata

import kotlin.jvm.internal.Ref
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class HolderObserver<T>(
    val liveData: MutableLiveData<Pair<T, Any?>>,
    val first: Ref.ObjectRef<Holder<T>?>,
    val other: Ref.ObjectRef<Holder<Any?>?>,
) : Observer<T> {
    override fun onChanged(value: T) {
        first.element = Holder(value)
        other.element?.let { value2 ->
            liveData.value = value to value2.value
        }
    }
}
