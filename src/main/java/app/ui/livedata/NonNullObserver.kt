package app.ui.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class NonNullObserver<T>(val liveData: LiveData<T>) : Observer<T?> {
    /**
     * Null values are dropped, so the target keeps its last non-null value.
     */
    override fun onChanged(value: T?) {
        value?.let {
            liveData.k(it)
        }
    }
}
