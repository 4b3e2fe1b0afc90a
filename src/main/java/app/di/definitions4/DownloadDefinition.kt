package app.di.definitions4

import app.data.api2.UserApiService
import app.data.repository2.SessionRepositoryImpl
import org.koin.core.scope.Scope

/** Module definition class */
object DownloadDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, SessionRepositoryImpl> {

  /** Create instance */
  override fun invoke(p1: Scope, p2: org.koin.core.parameter.DefinitionParameters): SessionRepositoryImpl = SessionRepositoryImpl(p1.get(UserApiService::class))
}
