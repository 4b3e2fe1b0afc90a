/*
 * Supplies the watched user resource by loading config from the session repository; a null result
 * makes checkNotNull throw IllegalStateException.
 */
package e.a.a.a.d.e.user

import app.data.banner.BannerRepository
import app.data.repository.SessionRepository
import app.data.watch.ResourceFlowWatch
import app.user.MyUser

class MyUserRepositoryImpl(
    private val repository: SessionRepository,
) : ResourceFlowWatch<MyUser>(), BannerRepository {
    override suspend fun fetchData(): MyUser {
        return checkNotNull(repository.loadConfig())
    }
}
