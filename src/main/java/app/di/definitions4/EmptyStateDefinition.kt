package app.di.definitions4

import app.data.repository2.ChannelIdStore
import org.koin.core.scope.Scope

/** Module definition class */
object EmptyStateDefinition : Function2<Scope, e1.a.c.j.a, ChannelIdStore> {

  /** Create instance */
  override fun invoke(p1: Scope, p2: e1.a.c.j.a): ChannelIdStore = ChannelIdStore()
}
