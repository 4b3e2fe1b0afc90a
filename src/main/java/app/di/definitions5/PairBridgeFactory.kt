/*
 * Builds a SpotlightWatchUseCaseImpl from two scope lookups; definition parameters passed by
 * callers are never read.
 */
package app.di.definitions5

import app.usecase.spotlight.SpotlightWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val pairBridgeFactory: Scope.(DefinitionParameters) -> SpotlightWatchUseCaseImpl = {
    SpotlightWatchUseCaseImpl(get(), get())
}
