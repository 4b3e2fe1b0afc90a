package app.di.definitions4

import app.data.api2.FenronorV5Api
import app.data.api2.UserApiService
import app.data.repository2.PlaylistSummaryRepositoryImpl
import org.koin.core.scope.Scope

/** Module definition class */
object SessionStoreDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, PlaylistSummaryRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): PlaylistSummaryRepositoryImpl = PlaylistSummaryRepositoryImpl(
      authorizedApi = p1.get(UserApiService::class),
      externalApi = p1.get(FenronorV5Api::class)
  )
}
