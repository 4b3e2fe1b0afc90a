package app.api.impl.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.converter.gson.GsonConverterFactory

object ApiV4ModuleBuilder : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // All definitions are singletons, so one interceptor, converter, client, Retrofit and
        // service are shared app-wide.
        module.apply {

            single(definition = HeaderInterceptorDefinition)
            // The v4 responses are read by Gson, through the converter the Retrofit definition asks for.
            single { GsonConverterFactory.create() }
            single(named("DATA_SOURCE_API_V4_OK_HTTP_CLIENT"), definition = OkHttpClientDefinition)
            single(named("DATA_SOURCE_API_V4_RETROFIT"), definition = RetrofitDefinition)
            single(definition = ApiV4ServiceDefinition)
        }
    }
}
