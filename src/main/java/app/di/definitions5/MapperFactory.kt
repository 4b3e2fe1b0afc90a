/*
 * Builds an UploadMovieStateImpl, passing the scope's matching instance as its named repository
 * argument.
 */
package app.di.definitions5

import app.data.usecase.studio.UploadMovieStateImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val mapperFactory: Scope.(DefinitionParameters) -> UploadMovieStateImpl = {
    UploadMovieStateImpl(repository = get())
}
