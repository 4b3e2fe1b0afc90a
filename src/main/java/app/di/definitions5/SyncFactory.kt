package app.di.definitions5

import app.capture.list.ChannelCaptureDetailUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * All four collaborators are resolved by type from the scope; if any one is unbound, the lookup
 * throws during creation.
 */
object SyncFactory : Function2<Scope, DefinitionParameters, ChannelCaptureDetailUseCaseImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        ChannelCaptureDetailUseCaseImpl(
            actionDispatcher = scope.get(),
            captureInfo = scope.get(),
            captureRepository = scope.get(),
            communityStore = scope.get()
        )
}
