/*
 * Creates a MyUploadMovieDeleteUseCaseImpl; the argument's type, inferred from the constructor,
 * drives the scope lookup.
 */
package app.di.definitions5

import app.data.usecase.studio.MyUploadMovieDeleteUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val mappingFactory: Scope.(DefinitionParameters) -> MyUploadMovieDeleteUseCaseImpl = {
    MyUploadMovieDeleteUseCaseImpl(get())
}
