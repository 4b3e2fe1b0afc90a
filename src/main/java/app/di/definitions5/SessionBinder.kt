package app.di.definitions5

import app.data.repository.RunController
import app.usecase.premium.PremiumChangeUseCaseImpl

/**
 * Needs only RunController; params from the caller are not forwarded.
 */
object SessionBinder : Function2<e1.a.c.m.a, e1.a.c.j.a, PremiumChangeUseCaseImpl> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = PremiumChangeUseCaseImpl(
        scope.c(RunController::class, null, null) as RunController
    )
}
