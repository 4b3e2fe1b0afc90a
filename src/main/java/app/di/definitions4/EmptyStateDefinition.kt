package app.di.definitions4

import app.data.repository2.ChannelIdStore
import org.koin.core.scope.Scope

/** Module definition class */
internal object EmptyStateDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, ChannelIdStore> {

  /** Create instance */
  override fun invoke(p1: Scope, p2: org.koin.core.parameter.DefinitionParameters): ChannelIdStore = ChannelIdStore()
}
