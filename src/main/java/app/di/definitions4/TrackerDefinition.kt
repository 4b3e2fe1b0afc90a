package app.di.definitions4

import app.data.api2.UserApiService
import app.data.repository2.BlacklistRepositoryImpl
import org.koin.core.scope.Scope

/** Module definition class */
object TrackerDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, BlacklistRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): BlacklistRepositoryImpl = BlacklistRepositoryImpl(p1.get(UserApiService::class))
}
