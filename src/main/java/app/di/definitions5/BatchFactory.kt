/*
 * Koin definition that builds a ChannelCaptureListWatchUseCaseImpl from two scope lookups, one for
 * the capture repository and one for the capture-list repository, each resolved by the type its
 * named argument expects.
 */
package app.di.definitions5

import app.capture.list.ChannelCaptureListWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BatchFactory : Function2<Scope, DefinitionParameters, ChannelCaptureListWatchUseCaseImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        ChannelCaptureListWatchUseCaseImpl(
            captureRepository = scope.get(),
            captureListRepository = scope.get()
        )
}
