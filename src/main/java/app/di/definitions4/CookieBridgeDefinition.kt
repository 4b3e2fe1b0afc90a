package app.di.definitions4

import app.data.api.ApiWeb
import app.data.api2.UserApiService
import app.data.repository2.UploadMovieRepositoryImpl
import app.data.storage.FileStorage
import org.koin.core.scope.Scope

/** Module definition class */
object CookieBridgeDefinition : Function2<Scope, e1.a.c.j.a, UploadMovieRepositoryImpl> {

  /** Create instance */
  override fun invoke(
    p1: Scope,
    p2: e1.a.c.j.a
  ): UploadMovieRepositoryImpl = UploadMovieRepositoryImpl(
      uploadApiService = p1.c(UserApiService::class),
      apiWeb = p1.c(ApiWeb::class),
      bookmarkRepository = p1.c(FileStorage::class)
  )
}
