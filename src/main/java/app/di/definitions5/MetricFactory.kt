/*
 * Builds a TermsAgreementChecker from a LongStore and a SessionRepository, both fetched from the
 * calling scope. If Koin has no definition for either one, it throws before construction.
 */
package app.di.definitions5

import app.data.repository.LongStore
import app.data.repository.SessionRepository
import app.usecase.impl.watch.TermsAgreementChecker

object MetricFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, TermsAgreementChecker> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = TermsAgreementChecker(
        scope.get(LongStore::class, null, null) as LongStore,
        scope.get(SessionRepository::class, null, null) as SessionRepository
    )
}
