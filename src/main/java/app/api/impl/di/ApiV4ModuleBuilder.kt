package app.api.impl.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named

object ApiV4ModuleBuilder : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // All four definitions are singletons, so one interceptor, client, Retrofit and service
        // are shared app-wide.
        module.apply {

            single(definition = HeaderInterceptorDefinition)
            single(named("DATA_SOURCE_API_V4_OK_HTTP_CLIENT"), definition = OkHttpClientDefinition)
            single(named("DATA_SOURCE_API_V4_RETROFIT"), definition = RetrofitDefinition)
            single(definition = ApiV4ServiceDefinition)
        }
    }
}
