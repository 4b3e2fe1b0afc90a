/*
 * Koin definition that builds a SyleVioListWatchUseCaseImpl from three scope lookups (capture,
 * capture-list and hidden-channel repositories), each resolved by its argument's type, while the
 * definition parameters stay unused.
 */
package app.di.definitions5

import app.capture.list.SyleVioListWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChannelRouterFactory : Function2<Scope, DefinitionParameters, SyleVioListWatchUseCaseImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        SyleVioListWatchUseCaseImpl(
            captureRepository = scope.get(),
            captureListRepository = scope.get(),
            hiddenChannelRepository = scope.get()
        )
}
