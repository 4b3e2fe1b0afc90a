package app.di.definitions3

import app.data.repository.PlaybackController
import app.legacy.observer.LoggedOutWatchObserver
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [LoggedOutWatchObserver] from the scope.
 */
object LoggedOutWatchObserverFactory : Lambda<LoggedOutWatchObserver>(2), Function2<Scope, DefinitionParameters, LoggedOutWatchObserver> {
    /**
     * Parameters are unused; the observer depends only on the PlaybackController binding.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): LoggedOutWatchObserver {
        // PlaybackController is fetched by class without a qualifier, so only its default binding
        // matches.
        return LoggedOutWatchObserver(
            authRepository = scope.get<PlaybackController>(PlaybackController::class, null, null)
        )
    }
}
