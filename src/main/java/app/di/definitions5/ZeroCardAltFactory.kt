/*
 * Builds an ImportantNotificationWatchUseCaseImpl from a SyncController2 and a PlaybackController,
 * resolved from the scope in that order. ZeroCardFactory wires NormalNotificationWatchUseCaseImpl
 * from the same two dependencies.
 */
package app.di.definitions5

import app.data.notice.ImportantNotificationWatchUseCaseImpl
import app.data.repository.PlaybackController
import app.data.repository.SyncController2

object ZeroCardAltFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ImportantNotificationWatchUseCaseImpl> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = ImportantNotificationWatchUseCaseImpl(
        scope.get(SyncController2::class, null, null) as SyncController2,
        scope.get(PlaybackController::class, null, null) as PlaybackController
    )
}
