package app.di.definitions4

import app.data.repository2.ChannelTimeRepositoryImpl
import app.data.source.preference.AppPreferences
import org.koin.core.scope.Scope

/** Module definition class */
object ContextDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, ChannelTimeRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): ChannelTimeRepositoryImpl = ChannelTimeRepositoryImpl(p1.get(AppPreferences::class))
}
