package app.di.definitions4

import app.data.api2.FenronorV5Api
import app.data.repository2.LeagueRepositoryImpl
import org.koin.core.scope.Scope

/** Module definition class */
object ConsentRepositoryDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, LeagueRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): LeagueRepositoryImpl = LeagueRepositoryImpl(
      external = p1.get(FenronorV5Api::class)
  )
}
