package app.di.definitions4

import app.data.api2.UserApiService
import app.data.repository2.UserRepositoryImpl
import app.data.source.preference.AppPreferences
import org.koin.core.scope.Scope

/** Module definition class */
object PlaybackDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, UserRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): UserRepositoryImpl = UserRepositoryImpl(p1.get(UserApiService::class), p1.get(AppPreferences::class))
}
