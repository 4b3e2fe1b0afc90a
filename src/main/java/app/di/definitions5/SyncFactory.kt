/*
 * Koin definition that builds a DaltaNorCaptureListWatch, imported under the alias
 * ChannelCaptureDetailUseCaseImpl, from four scope lookups (capture, capture-list, me and
 * hidden-channel repositories), each resolved by the type its argument expects.
 */
package app.di.definitions5

import app.capture.list.DaltaNorCaptureListWatch as ChannelCaptureDetailUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncFactory : Function2<Scope, DefinitionParameters, ChannelCaptureDetailUseCaseImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        ChannelCaptureDetailUseCaseImpl(
            captureRepository = scope.get(),
            captureListRepository = scope.get(),
            meRepository = scope.get(),
            hiddenChannelRepository = scope.get()
        )
}
