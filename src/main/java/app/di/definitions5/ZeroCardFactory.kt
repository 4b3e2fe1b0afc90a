/*
 * Creates a NormalNotificationWatchUseCaseImpl from a SyncController2 and a PlaybackController
 * fetched from the requesting scope. Both lookups run in constructor-argument order and must
 * succeed before construction.
 */
package app.di.definitions5

import app.data.notice.NormalNotificationWatchUseCaseImpl
import app.data.repository.PlaybackController
import app.data.repository.SyncController2

object ZeroCardFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, NormalNotificationWatchUseCaseImpl> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = NormalNotificationWatchUseCaseImpl(
        scope.get(SyncController2::class, null, null) as SyncController2,
        scope.get(PlaybackController::class, null, null) as PlaybackController
    )
}
