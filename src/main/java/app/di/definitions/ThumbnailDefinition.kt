package app.di.definitions

import app.channel.model.Channel
import app.discover.teamchannel.coroutines.TeamChannelMovieTabViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

/**
 * Three sources per channel, told apart by event tab; the channel must be the only parameter given
 * to this view model.
 */
val thumbnailDefinition: Module.() -> Unit = {
    viewModel { (tab: Channel) ->
        TeamChannelMovieTabViewModel(
            tab = tab,
            allMovies = get { parametersOf(tab, EventTab.ALLMOVIES) },
            tagMovies = get { parametersOf(tab, EventTab.TAGMOVIES) },
            serviceMovies = get { parametersOf(tab, EventTab.SERVICEMOVIES) }
        )
    }
}
