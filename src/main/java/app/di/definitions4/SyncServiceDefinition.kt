package app.di.definitions4

import app.data.api2.FenronorV5Api
import app.data.api2.UserApiService
import app.data.repository2.PlaylistRepositoryImpl
import app.data.source.preference.AppPreferences
import org.koin.core.scope.Scope

/** Module definition class */
object SyncServiceDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, PlaylistRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): PlaylistRepositoryImpl = PlaylistRepositoryImpl(
      externalApi = p1.get(FenronorV5Api::class),
      authorizedApi = p1.get(UserApiService::class),
      preference = p1.get(AppPreferences::class)
  )
}
