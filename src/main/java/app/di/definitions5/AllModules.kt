package app.di.definitions5

import app.di.definitions3.appModule

/**
 * Gathers every module to load together, appModule first, then ServicesModule.module, then the
 * use cases. The feed builders and the session's user providers are defined in ServicesModule and
 * the session module, so compositeModule, settingsUseCaseModule, widgetUseCaseModule,
 * sessionUseCaseModule and composedUseCaseModule are not loaded beside them.
 */
object AllModules {
    val modules =
        listOf(appModule, ServicesModule.module, useCaseModule, pairUseCaseModule, resetUseCaseModule,
            feedUseCaseModule, gameDetailModule, watchUseCaseModule, matchModule, roomUseCaseModule,
            replayUseCaseModule, playerUseCaseModule, chatUpdateModule, chatUseCaseModule, listUseCaseModule,
            scoreUseCaseModule, tournamentUseCaseModule, rankingUseCaseModule, profileUseCaseModule,
            historyModule, gameListWatchModule, channelListWatchModule)
}
