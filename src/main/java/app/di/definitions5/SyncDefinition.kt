/*
 * Builds a LatestCaptureListWatchUseCaseImpl from three dependencies, each resolved from the given
 * Koin scope by its constructor parameter's type, in constructor order.
 */
package app.di.definitions5

import app.capture.list.LatestCaptureListWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncDefinition : (Scope, DefinitionParameters) -> LatestCaptureListWatchUseCaseImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LatestCaptureListWatchUseCaseImpl =
        LatestCaptureListWatchUseCaseImpl(scope.get(), scope.get(), scope.get())
}
