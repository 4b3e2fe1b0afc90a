/*
 * Supplies a MovieUploadUseCaseImpl, resolving its only constructor argument from the Koin scope.
 */
package app.di.definitions5

import app.data.usecase.studio.MovieUploadUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val listenerFactory: Scope.(DefinitionParameters) -> MovieUploadUseCaseImpl = {
    MovieUploadUseCaseImpl(get())
}
