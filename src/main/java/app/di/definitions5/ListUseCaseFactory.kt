/*
 * Provides one ChannelDisplayState as the shared CountHolder, with its dependency resolved by
 * type.
 */
package app.di.definitions5

import app.domain.settings.CountHolder
import app.usecase.general.ChannelDisplayState

val listUseCaseModule = org.koin.dsl.module {
    single<CountHolder> { ChannelDisplayState(get()) }
}
