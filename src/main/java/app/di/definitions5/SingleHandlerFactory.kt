/*
 * Supplies a PointLogsWatchUseCaseImpl, resolving its one constructor argument by type from the
 * scope.
 */
package app.di.definitions5

import app.usecase.point.PointLogsWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val singleHandlerFactory: Scope.(DefinitionParameters) -> PointLogsWatchUseCaseImpl = {
    PointLogsWatchUseCaseImpl(get())
}
