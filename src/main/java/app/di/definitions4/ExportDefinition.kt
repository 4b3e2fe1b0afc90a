package app.di.definitions4

import app.data.repository2.PreferenceResetImpl
import app.data.source.preference.AppPreferences
import org.koin.core.scope.Scope

/** Module definition class */
object ExportDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, PreferenceResetImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): PreferenceResetImpl = PreferenceResetImpl(p1.get(AppPreferences::class))
}
