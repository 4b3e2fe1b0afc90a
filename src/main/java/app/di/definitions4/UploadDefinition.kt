package app.di.definitions4

import app.data.api2.FenronorV5Api
import app.data.api2.UserApiService
import app.data.repository2.ApiSourceSet
import app.data.socket.SocketClient
import org.koin.core.scope.Scope

/** Module definition class */
object UploadDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, ApiSourceSet> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): ApiSourceSet = ApiSourceSet(
      authorizedApi = p1.get(UserApiService::class),
      externalApi = p1.get(FenronorV5Api::class),
      socketApi = p1.get(SocketClient::class)
  )
}
