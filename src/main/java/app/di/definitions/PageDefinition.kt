/*
 * Registers ChannelMovieTabViewModel with Koin, deriving its three watch use cases from the single
 * Channel that callers pass.
 */
package app.di.definitions

import app.channel.model.Channel
import app.channel.sort.ChannelMovieTabViewModel
import app.live.view.Notice
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

/**
 * Callers must pass a Channel through parametersOf. The on-air and coming-up lookups differ only
 * in the Notice event wrapped around channel.id, while the archive lookup gets the bare id.
 */
val pageDefinition: Module.() -> Unit = {
    viewModel { (channel: Channel) ->
        ChannelMovieTabViewModel(
            channel = channel,
            onAirWatchUseCase = get { parametersOf(Notice.Event.ChannelOnAir(channel.id)) },
            comingUpWatchUseCase = get { parametersOf(Notice.Event.ChannelComingUp(channel.id)) },
            archiveAndUploadWatchUseCase = get { parametersOf(channel.id) }

        )
    }
}
