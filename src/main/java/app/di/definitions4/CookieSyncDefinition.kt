package app.di.definitions4

import app.data.api2.FenronorV5Api
import app.data.repository2.PlaylistSettingRepositoryImpl
import app.data.source.preference.AppPreferences
import org.koin.core.scope.Scope

/** Module definition class */
object CookieSyncDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, PlaylistSettingRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): PlaylistSettingRepositoryImpl =
      PlaylistSettingRepositoryImpl(
          external = p1.get(FenronorV5Api::class),
          preference = p1.get(AppPreferences::class)
      )
}
