package app.di.definitions4

import app.data.api2.FenronorV5Api
import app.data.api2.UserApiService
import app.data.repository2.SessionRepositoryImpl2
import app.data.socket.SocketClient
import org.koin.core.scope.Scope

/** Module definition class */
object ViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, SessionRepositoryImpl2> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): SessionRepositoryImpl2 = SessionRepositoryImpl2(
      external = p1.get(FenronorV5Api::class),
      authorized = p1.get(UserApiService::class),
      socket = p1.get(SocketClient::class)
  )
}
