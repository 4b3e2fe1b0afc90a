package app.di.definitions

import app.discover.more.MoviesViewModel
import app.live.view.Notice
import org.koin.core.parameter.parametersOf

internal object ChannelRepositoryFactory {
    /**
     * Builds the view model from parameters passed at injection time; the Notice.Params are
     * forwarded as the lookup parameters.
     */
    val instance: BeanDefinition<MoviesViewModel> = { source, (event: Notice.Params) ->
        MoviesViewModel(
            uiState = source.c(Notice::class, null) {
                parametersOf(event)
            }
        )
    }
}
