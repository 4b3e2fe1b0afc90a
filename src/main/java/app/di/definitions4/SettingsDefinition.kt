package app.di.definitions4

import app.data.repository2.BitrateRepositoryImpl
import app.data.source.preference.AppPreferences
import org.koin.core.scope.Scope

/** Module definition class */
object SettingsDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, BitrateRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): BitrateRepositoryImpl = BitrateRepositoryImpl(p1.get(AppPreferences::class))
}
