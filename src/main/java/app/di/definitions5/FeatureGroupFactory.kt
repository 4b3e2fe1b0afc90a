/*
 * Assembles a LogoutUseCase from three dependencies resolved from the same scope, in this order:
 * PlaybackController, SessionRepository and RunController.
 */
package app.di.definitions5

import app.data.repository.PlaybackController
import app.data.repository.RunController
import app.data.repository.SessionRepository
import app.usecase.general.LogoutUseCase

/**
 * Implementing Function2 over Scope and DefinitionParameters matches Koin's definition signature,
 * so the object can be passed wherever a definition lambda is expected.
 */
object FeatureGroupFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, LogoutUseCase> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = LogoutUseCase(
        scope.get(PlaybackController::class, null, null) as PlaybackController,
        scope.get(SessionRepository::class, null, null) as SessionRepository,
        scope.get(RunController::class, null, null) as RunController
    )
}
