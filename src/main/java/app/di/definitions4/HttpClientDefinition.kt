package app.di.definitions4

import app.data.repository2.StampHistoryRepositoryImpl
import app.data.source.database.StampRepository
import app.data.source.preference.AppPreferences
import org.koin.core.scope.Scope

/** Module definition class */
object HttpClientDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, StampHistoryRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): StampHistoryRepositoryImpl = StampHistoryRepositoryImpl(
      database = p1.get(StampRepository::class),
      preference = p1.get(AppPreferences::class)
  )
}
