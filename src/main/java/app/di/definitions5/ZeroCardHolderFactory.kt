/*
 * Koin definition that produces a ReadNotificationUseCaseImpl from the scope's SyncController2,
 * the dependency it shares with the important and normal notification watch definitions.
 */
package app.di.definitions5

import app.data.notice.ReadNotificationUseCaseImpl
import app.data.repository.SyncController2

object ZeroCardHolderFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ReadNotificationUseCaseImpl> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = ReadNotificationUseCaseImpl(
        scope.get(SyncController2::class, null, null) as SyncController2
    )
}
