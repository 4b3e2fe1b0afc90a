/*
 * Registers the auth graph in a Koin module as singletons. AuthImpl depends on the two API
 * interfaces and on local storage. Each API interface is created from its own qualified Retrofit
 * instance, and an interceptor that adds common headers is provided for the auth HTTP client.
 * Qualifier strings keep the two Retrofit instances and the client apart from unqualified
 * registrations of the same types.
 */
package auth.impl.di

import app.ui.livedata.addApiInterceptors
import auth.Auth
import auth.impl.AuthApi
import auth.impl.AuthImpl
import auth.impl.AuthLocal
import auth.impl.AuthLocalImpl
import auth.impl.CreateApi
import auth.impl.interceptor.AppInfoInterceptor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import unnamed.AuthRetrofitConfig

object AuthModuleDefinition : (Module) -> Unit {

    /**
     * These names tell same-typed singletons apart; every lookup must use the same constant, or
     * resolution fails.
     */
    private const val AUTH_OK_HTTP_CLIENT =
        "DATA_SOURCE_AUTH_OK_HTTP_CLIENT"
    private const val CREATE_RETROFIT =
        "DATA_SOURCE_AUTH_CREATE_RETROFIT"
    private const val AUTH_RETROFIT =
        "DATA_SOURCE_AUTH_AUTH_RETROFIT"

    override fun invoke(module: Module) {
        with(module) {

            single<Auth>(qualifier = null, definition = {
                AuthImpl(
                    createApi = get(),
                    authApi = get(),
                    local = get()
                )
            })

            // Unqualified, so the client definition below resolves it by its type alone.
            single(qualifier = null, definition = {
                AppInfoInterceptor(
                    context = get(),
                    appInfo = get()
                )
            })

            // OK HTTP CLIENT
            single(
                qualifier = named(name = AUTH_OK_HTTP_CLIENT),
                definition = {
                    val builder = OkHttpClient.Builder()
                    builder.addInterceptor(get<AppInfoInterceptor>())
                    builder.addApiInterceptors(this)
                    builder.build()
                }
            )

            // Create Retrofit
            single<Retrofit>(
                qualifier = named(name = CREATE_RETROFIT),
                definition = {
                    AuthRetrofitConfig.API_V5.invoke(this, it) as Retrofit
                }
            )

            // Auth Retrofit
            single<Retrofit>(
                qualifier = named(name = AUTH_RETROFIT),
                definition = {
                    AuthRetrofitConfig.AUTH.invoke(this, it) as Retrofit
                }
            )

            // Both API interfaces are looked up by type; the qualifier picks which Retrofit
            // configuration builds each one.
            single<CreateApi>(
                qualifier = null,
                definition = {
                    get<Retrofit>(named(name = CREATE_RETROFIT)).create(CreateApi::class.java)
                }
            )

            single<AuthApi>(
                qualifier = null,
                definition = {
                    get<Retrofit>(named(name = AUTH_RETROFIT)).create(AuthApi::class.java)
                }
            )

            // get() resolves AppPreferences from the container, so it must be registered there
            // before this singleton is first requested.
            single<AuthLocal>(
                qualifier = null,
                definition = {
                    AuthLocalImpl(preferences = get())
                }
            )

        }
    }
}
