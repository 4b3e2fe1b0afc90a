/*
 * Builds an OnChangePremiumUseCaseImpl from a SessionRepository, a RunController and a TagStore,
 * resolved in that order from the requesting scope.
 */
package app.di.definitions5

import app.data.repository.RunController
import app.data.repository.SessionRepository
import app.data.repository.TagStore
import app.usecase.premium.OnChangePremiumUseCaseImpl

object TripleBinder : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, OnChangePremiumUseCaseImpl> {
    /**
     * Each lookup passes a null qualifier, so a named definition of any of these types is not
     * picked up here.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = OnChangePremiumUseCaseImpl(
        scope.get(SessionRepository::class, null, null) as SessionRepository,
        scope.get(RunController::class, null, null) as RunController,
        scope.get(TagStore::class, null, null) as TagStore
    )
}
