package app.di.definitions4

import app.data.api2.FenronorV5Api
import app.data.api2.UserApiService
import app.data.source.preference.AppPreferences
import app.data.repository2.StampGroupRepositoryImpl
import org.koin.core.scope.Scope

/** Module definition class */
object ProfileDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, StampGroupRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): StampGroupRepositoryImpl = StampGroupRepositoryImpl(
      external = p1.get(FenronorV5Api::class), authorized = p1.get(UserApiService::class),
      auth = p1.get(AppPreferences::class)
  )
}
