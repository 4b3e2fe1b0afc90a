package app.di.definitions4

import app.data.repository2.PreferenceStoreImpl
import app.data.source.preference.AppPreferences
import org.koin.core.scope.Scope

/** Module definition class */
object ThemeDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, PreferenceStoreImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): PreferenceStoreImpl = PreferenceStoreImpl(p1.get(AppPreferences::class))
}
