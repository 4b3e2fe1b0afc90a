/*
 * Wraps a Koin Scope so that it can be shared under string ids. The companion looks up the
 * ScopeRegistry from Koin on each call, so a ScopeRegistry must be defined in the Koin graph
 * before getOrCreateScope runs. Equality and hashing follow only the wrapped scope; scopeIds and
 * active play no part. getOrPut creates the scope once per id, so a later call with a different
 * qualifier gets back the first one. describeObject joins an object's full class name and identity
 * hash with "@".
 */
package app.di.definitions2

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

class SharedScope(val scope: Scope) {
    val scopeIds = mutableSetOf<String>()
    var active = false

    fun <T : Any> describeObject(o: T): String {
        val name = o::class.getFullName()
        return "$name@${System.identityHashCode(o)}"
    }


    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SharedScope -> false
            scope == other.scope -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        return scope.hashCode()
    }

    override fun toString(): String {
        return "SharedScope(scope=$scope)"
    }

    companion object : KoinComponent {

        // Returns the shared scope registered for the id, creating and registering it on first use.
        fun getOrCreateScope(scopeId: String, qualifier: Qualifier): SharedScope {
            return getRegistry().scopes.getOrPut(scopeId) {
                val newScope = getRegistry().koin.createScope(scopeId, qualifier)
                SharedScope(newScope)
            }
        }

        fun getRegistry(): ScopeRegistry {
            return getKoin().get()
        }
    }


}
