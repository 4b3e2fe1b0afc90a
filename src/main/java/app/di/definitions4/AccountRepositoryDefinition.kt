package app.di.definitions4

import app.nav.AppInfo
import app.data.repository2.AppSettingsRepositoryImpl
import app.data.source.preference.AppPreferences
import org.koin.core.scope.Scope

/** Module definition class */
object AccountRepositoryDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, AppSettingsRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): AppSettingsRepositoryImpl = AppSettingsRepositoryImpl(
      preference = p1.get(AppPreferences::class),
      appInfo = p1.get(AppInfo::class)
  )
}
