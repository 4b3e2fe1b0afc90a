/*
 * Makes a YellPointUseCaseImpl, fetching both constructor arguments by type from the scope.
 */
package app.di.definitions5

import app.data.usecase.YellPointUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val pairSourceFactory2: Scope.(DefinitionParameters) -> YellPointUseCaseImpl = {
    YellPointUseCaseImpl(get(), get())
}
