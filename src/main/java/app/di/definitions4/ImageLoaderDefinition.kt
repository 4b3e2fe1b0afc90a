package app.di.definitions4

import app.data.api2.UserApiService
import app.data.repository2.ApiV5RepositoryImpl
import org.koin.core.scope.Scope

/** Module definition class */
object ImageLoaderDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, ApiV5RepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): ApiV5RepositoryImpl = ApiV5RepositoryImpl(apiV5Authorized = p1.get(UserApiService::class))
}
