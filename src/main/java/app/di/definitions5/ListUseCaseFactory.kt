package app.di.definitions5

import app.usecase.general.ChannelDisplayState
import app.domain.settings.CountHolder

val listUseCaseModule = org.koin.dsl.module {
    // One shared ChannelDisplayState, so its state is seen by all consumers.
    single<CountHolder> { ChannelDisplayState(get()) }
}
