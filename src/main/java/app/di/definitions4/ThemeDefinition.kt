package app.di.definitions4

import app.data.repository2.PreferenceStoreImpl
import app.data.source.preference.AppPreferences
import org.koin.core.scope.Scope

/** Module definition class */
object ThemeDefinition : Function2<Scope, e1.a.c.j.a, PreferenceStoreImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: e1.a.c.j.a
  ): PreferenceStoreImpl = PreferenceStoreImpl(p1.c(AppPreferences::class))
}
