/*
 * Registers its target's id in a SharedScope's scopeIds on creation and removes it five seconds
 * after the owner is destroyed. Once the set is empty, the shared Koin scope is closed and dropped
 * from ScopeRegistry.
 */
package jp.co.bravolix.openrecviewapp.core.ui.di

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.di.definitions2.ScopeRegistry
import app.di.definitions2.SharedScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class SharedScopeObserver(private val target: Any, private val sharedScope: SharedScope) :
    DefaultLifecycleObserver {

    private val coroutineScope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    init {
        sharedScope.scopeIds.add(sharedScope.describeObject(target))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        coroutineScope.launch {
            // The 5000 ms wait gives another observer time to add its id before the emptiness
            // check, which keeps the scope open.
            delay(5000)
            sharedScope.scopeIds.remove(sharedScope.describeObject(target))

            // close scope
            if (sharedScope.scopeIds.isEmpty() && !sharedScope.active) {
                // Flipping active before closing means only the first observer to find the set
                // empty closes the scope.
                sharedScope.active = true
                val scope = sharedScope.scope
                scope.close()
                GlobalContext.get().get<ScopeRegistry>().scopes.remove(scope.id)
            }
        }
    }

}
