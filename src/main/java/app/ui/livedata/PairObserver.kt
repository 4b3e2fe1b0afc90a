/*
 * Mirror of HolderObserver. It stores each value in value1 and, once value2 holds a Holder,
 * publishes Pair(value2's value, value). A held null still counts as set.
 */
package app.ui.livedata

import kotlin.jvm.internal.Ref
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class PairObserver<T>(
    val mutableLiveData: MutableLiveData<Pair<Any?, T>>,
    val value1: Ref.ObjectRef<Holder<T>?>,
    val value2: Ref.ObjectRef<Holder<Any?>?>,
) : Observer<T> {
    override fun onChanged(value: T) {
        value1.element = Holder(value)
        value2.element?.let { v2 ->
            mutableLiveData.value = v2.value to value
        }
    }
}
