package app.di.definitions

import app.discover.more.MoviesViewModel
import app.live.view.Notice
import org.koin.core.parameter.parametersOf

internal object ChannelRepositoryFactory {
    /**
     * Builds the view model from parameters passed at injection time; the Notice.Params are
     * forwarded as the lookup parameters.
     */
    val instance: (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> MoviesViewModel = { source, (event: Notice.Params) ->
        MoviesViewModel(
            uiState = source.get(Notice::class, null) {
                parametersOf(event)
            }
        )
    }
}
