/*
 * Holds the Koin container together with the shared scopes kept by string id.
 */
package app.di.definitions2

import org.koin.core.Koin

class ScopeRegistry(val koin: Koin) {
    val scopes: MutableMap<String, SharedScope> = mutableMapOf()
}
