package app.di.definitions4

import app.data.api2.FenronorV5Api
import app.data.repository2.ChannelMovieConditionRepositoryImpl
import org.koin.core.scope.Scope

/** Module definition class */
object ClockDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, ChannelMovieConditionRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): ChannelMovieConditionRepositoryImpl = ChannelMovieConditionRepositoryImpl(external = p1.get(FenronorV5Api::class))
}
