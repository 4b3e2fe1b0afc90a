package app.di.definitions4

import app.data.api2.FenronorV5Api
import app.data.repository2.TrendKeywordRepositoryImpl
import org.koin.core.scope.Scope

/** Module definition class */
object NotificationDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, TrendKeywordRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): TrendKeywordRepositoryImpl = TrendKeywordRepositoryImpl(external = p1.get(FenronorV5Api::class))
}
