/*
 * Registers one shared SubsChannelChanceChecker, whose only constructor argument is resolved by
 * type.
 */
package app.di.definitions5

import app.subscription.channel.SubsChannelChanceChecker

val configUseCaseModule = org.koin.dsl.module {
    single {
        SubsChannelChanceChecker(get())
    }
}
