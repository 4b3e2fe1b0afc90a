/*
 * Registers TeamChannelMovieTabViewModel with Koin, building all three of its watch use cases from
 * the Channel the caller passes.
 */
package app.di.definitions

import app.channel.model.Channel
import app.discover.teamchannel.coroutines.TeamChannelMovieTabViewModel
import app.live.view.Notice
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

/**
 * Callers must pass a Channel through parametersOf. All three lookups, archive included, wrap
 * tab.id in a distinct Notice event, which is how the container tells the sources apart.
 */
val thumbnailDefinition: Module.() -> Unit = {
    viewModel { (tab: Channel) ->
        TeamChannelMovieTabViewModel(
            channel = tab,
            onAirWatchUseCase = get { parametersOf(Notice.Event.TeamChannelOnAir(tab.id)) },
            comingUpWatchUseCase = get { parametersOf(Notice.Event.TeamChannelComingUp(tab.id)) },
            archiveAndUploadWatchUseCase = get { parametersOf(Notice.Event.TeamChannelArchiveAndUpload(tab.id)) }
        )
    }
}
