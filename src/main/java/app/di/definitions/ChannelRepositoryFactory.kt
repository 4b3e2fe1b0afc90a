package app.di.definitions

import app.discover.more.MoviesViewModel
import app.live.view.Notice
import org.koin.core.parameter.parametersOf

internal object ChannelRepositoryFactory {
    /**
     * Builds the view model from parameters passed at injection time; the Notice.Event is
     * forwarded as the lookup parameters.
     */
    val instance: (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> MoviesViewModel = { source, (event: Notice.Event) ->
        MoviesViewModel(
            watchUseCase = source.get(Notice::class, null) {
                parametersOf(event)
            }
        )
    }
}
