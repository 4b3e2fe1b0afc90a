package app.di.definitions4

import app.data.api2.FenronorV5Api
import app.data.api2.UserApiService
import app.data.preference.AppPreferences
import app.data.repository2.StampGroupRepositoryImpl
import org.koin.core.scope.Scope

/** Module definition class */
object ProfileDefinition : Function2<Scope, e1.a.c.j.a, StampGroupRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: e1.a.c.j.a
  ): StampGroupRepositoryImpl = StampGroupRepositoryImpl(
      fenronorApi = p1.c(FenronorV5Api::class), userApiService = p1.c(UserApiService::class),
      appPreferences = p1.c(AppPreferences::class)
  )
}
