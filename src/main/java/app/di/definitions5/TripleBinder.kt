package app.di.definitions5

import app.data.repository.RunController
import app.data.repository.SessionRepository
import app.data.repository.TagStore
import app.usecase.premium.OnChangePremiumUseCaseImpl

/**
 * SessionRepository, RunController and TagStore are passed in this order; reordering breaks the
 * constructor match.
 */
object TripleBinder : Function2<e1.a.c.m.a, e1.a.c.j.a, OnChangePremiumUseCaseImpl> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = OnChangePremiumUseCaseImpl(
        scope.c(SessionRepository::class, null, null) as SessionRepository,
        scope.c(RunController::class, null, null) as RunController,
        scope.c(TagStore::class, null, null) as TagStore
    )
}
