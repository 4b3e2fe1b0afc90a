package app.di.network

import android.content.SharedPreferences
import app.data.CommonHeaderInterceptor
import c1.a0
import c1.e0
import x0.h.a.y

object NetworkModuleDefinition : Function1<e1.a.c.i.a, Unit> {
    override fun invoke(module: e1.a.c.i.a) {
        // Both interceptors below bind the same type a0, so only their qualifier strings keep them
        // apart; lookups must pass the same string.
        val loggingQualifier = f0.a.a.a.y0.m.o1.c.a1("HTTP_LOGGING_INTERCEPTOR")
        val options = module.c(false, false)
        // Every binding in this module is Single, so each type is created once and shared for the
        // scope's life.
        val instanceFactory = e1.a.c.f.a(
            module.a,
            a0::class,
            loggingQualifier,
            InterceptorDefinitions.main,
            e1.a.c.f.c.Single,
            emptyList(),
            options,
            null,
            128
        )
        f0.a.a.a.y0.m.o1.c.g(module.d, instanceFactory)

        val options1 = module.c(false, false)
        val instanceFactory1 = e1.a.c.f.a(
            module.a,
            a0::class,
            f0.a.a.a.y0.m.o1.c.a1("CHUCK_INTERCEPTOR"),
            InterceptorDefinitions.alt,
            e1.a.c.f.c.Single,
            emptyList(),
            options1,
            null,
            128
        )
        f0.a.a.a.y0.m.o1.c.g(module.d, instanceFactory1)

        val options2 = module.c(false, false)
        val instanceFactory2 = e1.a.c.f.a(
            module.a,
            CommonHeaderInterceptor::class,
            null,
            DataServiceFactory,
            e1.a.c.f.c.Single,
            emptyList(),
            options2,
            null,
            128
        )
        f0.a.a.a.y0.m.o1.c.g(module.d, instanceFactory2)

        val options3 = module.c(false, false)
        // The key type is c1.t0.a.b while the factory returns AppConfig, so lookups must ask for
        // c1.t0.a.b to get it.
        val instanceFactory3 = e1.a.c.f.a(
            module.a,
            c1.t0.a.b::class,
            null,
            AppConfigFactory,
            e1.a.c.f.c.Single,
            emptyList(),
            options3,
            null,
            128
        )
        f0.a.a.a.y0.m.o1.c.g(module.d, instanceFactory3)

        val options4 = module.c(false, false)
        val instanceFactory4 = e1.a.c.f.a(
            module.a,
            y::class,
            null,
            MoshiFactory,
            e1.a.c.f.c.Single,
            emptyList(),
            options4,
            null,
            128
        )
        f0.a.a.a.y0.m.o1.c.g(module.d, instanceFactory4)

        val options5 = module.c(false, false)
        val instanceFactory5 = e1.a.c.f.a(
            module.a,
            f1.f0.a.a::class,
            null,
            CallAdapterFactory,
            e1.a.c.f.c.Single,
            emptyList(),
            options5,
            null,
            128
        )
        f0.a.a.a.y0.m.o1.c.g(module.d, instanceFactory5)

        val options6 = module.c(false, false)
        // The client depends on CommonHeaderInterceptor, which depends on AppInfo, so AppInfo must
        // be bound elsewhere.
        val instanceFactory6 = e1.a.c.f.a(
            module.a,
            e0::class,
            null,
            OkHttpClientFactory,
            e1.a.c.f.c.Single,
            emptyList(),
            options6,
            null,
            128
        )
        f0.a.a.a.y0.m.o1.c.g(module.d, instanceFactory6)

        val options7 = module.c(false, false)
        val instanceFactory7 = e1.a.c.f.a(
            module.a,
            SharedPreferences::class,
            null,
            PreferencesFactory,
            e1.a.c.f.c.Single,
            emptyList(),
            options7,
            null,
            128
        )
        f0.a.a.a.y0.m.o1.c.g(module.d, instanceFactory7)
    }
}
