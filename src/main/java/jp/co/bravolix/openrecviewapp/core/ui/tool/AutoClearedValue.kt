/*
 * Fragment property delegate that holds a value only while the fragment's view exists. The value
 * is cleared when the view lifecycle reaches onDestroy, so it must be set again after each
 * onCreateView.
 */
package jp.co.bravolix.openrecviewapp.core.ui.tool

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(fragment: Fragment): ReadWriteProperty<Fragment, T> {

    private var value: T? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            value = null
        }
    }

    init {
        // This is observed with the fragment as owner, so every new view lifecycle gets the same
        // clearing observer attached.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Throws IllegalStateException if read before setValue or after the view was destroyed.
        return checkNotNull(value) {
            "Can't access the AutoClearedValue when getView() is null " +
                    "i.e., before onCreateView() or after onDestroyView()"
        }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }

}
