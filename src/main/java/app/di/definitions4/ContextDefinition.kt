package app.di.definitions4

import app.data.repository2.ChannelTimeRepositoryImpl
import app.data.source.preference.AppPreferences
import org.koin.core.scope.Scope

/** Module definition class */
object ContextDefinition : Function2<Scope, e1.a.c.j.a, ChannelTimeRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: e1.a.c.j.a
  ): ChannelTimeRepositoryImpl = ChannelTimeRepositoryImpl(p1.c(AppPreferences::class))
}
