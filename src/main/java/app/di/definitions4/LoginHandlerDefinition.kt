package app.di.definitions4

import app.data.api2.UserApiService
import app.data.repository2.StateRepositoryImpl
import app.data.source.preference.AppPreferences
import org.koin.core.scope.Scope

/** Module definition class */
object LoginHandlerDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, StateRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): StateRepositoryImpl = StateRepositoryImpl(
      sharedPreference = p1.get(AppPreferences::class),
      apiV5Authorized = p1.get(UserApiService::class)
  )
}
