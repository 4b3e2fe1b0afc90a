package app.di.definitions4

import app.data.api2.FenronorV5Api
import app.data.repository2.SearchRepositoryImpl
import org.koin.core.scope.Scope

/** Module definition class */
object FeedCacheDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, SearchRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): SearchRepositoryImpl = SearchRepositoryImpl(external = p1.get(FenronorV5Api::class))
}
