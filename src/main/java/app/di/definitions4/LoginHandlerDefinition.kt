package app.di.definitions4

import app.data.api2.UserApiService
import app.data.repository2.StateRepositoryImpl
import app.data.source.preference.AppPreferences
import org.koin.core.scope.Scope

/** Module definition class */
object LoginHandlerDefinition : Function2<Scope, e1.a.c.j.a, StateRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: e1.a.c.j.a
  ): StateRepositoryImpl = StateRepositoryImpl(
      appPreferences = p1.c(AppPreferences::class),
      userApiService = p1.c(UserApiService::class)
  )
}
