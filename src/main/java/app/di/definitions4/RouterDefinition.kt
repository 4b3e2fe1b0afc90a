package app.di.definitions4

import app.data.api2.UserApiService
import app.data.repository2.TimelineRepositoryImpl
import org.koin.core.scope.Scope

/** Module definition class */
object RouterDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, TimelineRepositoryImpl> {

  /** Create instance */
  override fun invoke(p1: Scope, p2: org.koin.core.parameter.DefinitionParameters): TimelineRepositoryImpl = TimelineRepositoryImpl(p1.get(UserApiService::class))
}
