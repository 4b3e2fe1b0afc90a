package app.di.definitions4

import app.data.api.ApiV3
import app.data.repository2.SearchCandidateHistoryRepositoryImpl
import app.data.source.preference.AppPreferences
import org.koin.core.scope.Scope

/** Module definition class */
object MetricsDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, SearchCandidateHistoryRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): SearchCandidateHistoryRepositoryImpl = SearchCandidateHistoryRepositoryImpl(
      sharedPreferences = p1.get(AppPreferences::class),
      apiV3 = p1.get(ApiV3::class)
  )
}
