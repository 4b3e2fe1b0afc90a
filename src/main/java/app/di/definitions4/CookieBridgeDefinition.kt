package app.di.definitions4

import app.data.api.ApiWeb
import app.data.api2.UserApiService
import app.data.repository2.UploadMovieRepositoryImpl
import app.data.storage.FileStorage
import org.koin.core.scope.Scope

/** Module definition class */
object CookieBridgeDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, UploadMovieRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: org.koin.core.parameter.DefinitionParameters
  ): UploadMovieRepositoryImpl = UploadMovieRepositoryImpl(
      authorized = p1.get(UserApiService::class),
      apiWeb = p1.get(ApiWeb::class),
      fileStorage = p1.get(FileStorage::class)
  )
}
