package app.di.definitions5

import app.data.repository.LongStore
import app.data.repository.SessionRepository
import app.usecase.impl.watch.TermsAgreementChecker

/**
 * Each call does a fresh scope lookup; both lookups use no qualifier and no parameters.
 */
object MetricFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, TermsAgreementChecker> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = TermsAgreementChecker(
        scope.c(LongStore::class, null, null) as LongStore,
        scope.c(SessionRepository::class, null, null) as SessionRepository
    )
}
