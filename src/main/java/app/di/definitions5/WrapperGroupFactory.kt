/*
 * Supplies a MyUploadMoviesUpdateUseCaseImpl, resolving its single constructor argument by type
 * from the scope.
 */
package app.di.definitions5

import app.data.usecase.studio.MyUploadMoviesUpdateUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val wrapperGroupFactory: Scope.(DefinitionParameters) -> MyUploadMoviesUpdateUseCaseImpl = {
    MyUploadMoviesUpdateUseCaseImpl(get())
}
