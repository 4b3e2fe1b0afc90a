package app.di.definitions4

import app.data.api2.UserApiService
import app.data.repository2.AuthorizedRepositoryImpl
import app.data.socket.SocketClient
import org.koin.core.scope.Scope

/** Module definition class */
object BadgeDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, AuthorizedRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): AuthorizedRepositoryImpl = AuthorizedRepositoryImpl(
      authorized = p1.get(UserApiService::class),
      socket = p1.get(SocketClient::class)
  )
}
