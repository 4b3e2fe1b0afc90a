package app.di.network

import android.content.SharedPreferences
import app.data.CommonHeaderInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import com.squareup.moshi.Moshi

object NetworkModuleDefinition : Function1<org.koin.core.module.Module, Unit> {
    override fun invoke(module: org.koin.core.module.Module) {
        // Both interceptors below bind the same type Interceptor, so only their qualifier strings keep them
        // apart; lookups must pass the same string.
        val loggingQualifier = f0.a.a.a.y0.m.o1.c.a1("HTTP_LOGGING_INTERCEPTOR")
        val options = module.c(false, false)
        // Every binding in this module is Single, so each type is created once and shared for the
        // scope's life.
        val instanceFactory = org.koin.core.definition.BeanDefinition(
            module.a,
            Interceptor::class,
            loggingQualifier,
            InterceptorDefinitions.main,
            org.koin.core.definition.Kind.Single,
            emptyList(),
            options,
            null,
            128
        )
        f0.a.a.a.y0.m.o1.c.g(module.d, instanceFactory)

        val options1 = module.c(false, false)
        val instanceFactory1 = org.koin.core.definition.BeanDefinition(
            module.a,
            Interceptor::class,
            f0.a.a.a.y0.m.o1.c.a1("CHUCK_INTERCEPTOR"),
            InterceptorDefinitions.alt,
            org.koin.core.definition.Kind.Single,
            emptyList(),
            options1,
            null,
            128
        )
        f0.a.a.a.y0.m.o1.c.g(module.d, instanceFactory1)

        val options2 = module.c(false, false)
        val instanceFactory2 = org.koin.core.definition.BeanDefinition(
            module.a,
            CommonHeaderInterceptor::class,
            null,
            DataServiceFactory,
            org.koin.core.definition.Kind.Single,
            emptyList(),
            options2,
            null,
            128
        )
        f0.a.a.a.y0.m.o1.c.g(module.d, instanceFactory2)

        val options3 = module.c(false, false)
        // The key type is okhttp3.logging.HttpLoggingInterceptor.Logger while the factory returns AppConfig, so lookups must ask for
        // okhttp3.logging.HttpLoggingInterceptor.Logger to get it.
        val instanceFactory3 = org.koin.core.definition.BeanDefinition(
            module.a,
            okhttp3.logging.HttpLoggingInterceptor.Logger::class,
            null,
            AppConfigFactory,
            org.koin.core.definition.Kind.Single,
            emptyList(),
            options3,
            null,
            128
        )
        f0.a.a.a.y0.m.o1.c.g(module.d, instanceFactory3)

        val options4 = module.c(false, false)
        val instanceFactory4 = org.koin.core.definition.BeanDefinition(
            module.a,
            Moshi::class,
            null,
            MoshiFactory,
            org.koin.core.definition.Kind.Single,
            emptyList(),
            options4,
            null,
            128
        )
        f0.a.a.a.y0.m.o1.c.g(module.d, instanceFactory4)

        val options5 = module.c(false, false)
        val instanceFactory5 = org.koin.core.definition.BeanDefinition(
            module.a,
            retrofit2.converter.moshi.MoshiConverterFactory::class,
            null,
            CallAdapterFactory,
            org.koin.core.definition.Kind.Single,
            emptyList(),
            options5,
            null,
            128
        )
        f0.a.a.a.y0.m.o1.c.g(module.d, instanceFactory5)

        val options6 = module.c(false, false)
        // The client depends on CommonHeaderInterceptor, which depends on AppInfo, so AppInfo must
        // be bound elsewhere.
        val instanceFactory6 = org.koin.core.definition.BeanDefinition(
            module.a,
            OkHttpClient::class,
            null,
            OkHttpClientFactory,
            org.koin.core.definition.Kind.Single,
            emptyList(),
            options6,
            null,
            128
        )
        f0.a.a.a.y0.m.o1.c.g(module.d, instanceFactory6)

        val options7 = module.c(false, false)
        val instanceFactory7 = org.koin.core.definition.BeanDefinition(
            module.a,
            SharedPreferences::class,
            null,
            PreferencesFactory,
            org.koin.core.definition.Kind.Single,
            emptyList(),
            options7,
            null,
            128
        )
        f0.a.a.a.y0.m.o1.c.g(module.d, instanceFactory7)
    }
}
