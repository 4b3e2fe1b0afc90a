/*
 * Forwards only non-null values to liveData, so a null leaves its last value unchanged.
 */
package app.ui.livedata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class NonNullObserver<T>(val liveData: MutableLiveData<T>) : Observer<T?> {
    override fun onChanged(value: T?) {
        value?.let {
            liveData.value = it
        }
    }
}
