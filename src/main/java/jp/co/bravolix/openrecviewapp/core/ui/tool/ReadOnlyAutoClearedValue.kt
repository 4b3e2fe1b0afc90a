/*
 * Read-only fragment delegate that creates its value with initializer on the first read and drops
 * it when the view lifecycle is destroyed. The next view then gets a fresh instance.
 */
package jp.co.bravolix.openrecviewapp.core.ui.tool

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.base.booleanOrFalse
import app.support.util.Logger2
import kotlin.reflect.KProperty

class ReadOnlyAutoClearedValue<T : Any>(private val fragment: Fragment, private val initializer: () -> T) {

    private var value: T? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            value = null
        }
    }

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        }
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val safeResultIssue = runCatching {
            // viewLifecycleOwner throws when the fragment has no view, and runCatching logs that
            // and turns it into a null state.
            fragment.viewLifecycleOwner.lifecycle.currentState
        }.fold({ it }, {
            Logger2.d(it.toString())
            null
        })?.let {
            // Any state but DESTROYED passes, since INITIALIZED is the lowest state above it.
            it.isAtLeast(Lifecycle.State.INITIALIZED)
        }.booleanOrFalse()

        check(
            safeResultIssue
        ) {
            "Can't access the AutoClearedValue when getView() is null" +
                    "i.e., before onCreateView() or after onDestroyView()"
        }

        // The value stays cached until the view's onDestroy clears it.
        return value ?: initializer().also { value = it }
    }

}
