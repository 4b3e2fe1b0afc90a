/*
 * Registers the networking graph in the Koin root scope: two Interceptor singles told apart by
 * qualifier, the CommonHeaderInterceptor, a single keyed by HttpLoggingInterceptor.Logger, Moshi,
 * the Moshi converter factory, the OkHttpClient and SharedPreferences. Every definition is
 * Kind.Single with no secondary types, so each instance is built once on first lookup and is found
 * only by its primary type and qualifier. Factories pull their dependencies through scope.get when
 * they are first resolved, so registration order does not decide build order: OkHttpClient asks
 * for CommonHeaderInterceptor, which asks for AppInfo, and the converter factory asks for Moshi.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Module.rootScope and Module.definitions are Koin-internal

package app.di.network

import android.content.SharedPreferences
import app.data.CommonHeaderInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import com.squareup.moshi.Moshi
import org.koin.core.module.addDefinition
import org.koin.core.qualifier.named
import unnamed.NetworkModuleFactory

object NetworkModuleDefinition : Function1<org.koin.core.module.Module, Unit> {
    override fun invoke(module: org.koin.core.module.Module) {
        // Both interceptors below bind the same type Interceptor, so only their qualifier strings keep them
        // apart; lookups must pass the same string.
        val loggingQualifier = named("HTTP_LOGGING_INTERCEPTOR")
        // Both flags are false here and in the module, so the definition is neither created
        // eagerly nor marked to override another one.
        val options = module.makeOptions(false, false)
        val instanceFactory = org.koin.core.definition.BeanDefinition(
            module.rootScope,
            Interceptor::class,
            loggingQualifier,
            NetworkModuleFactory.MAIN,
            org.koin.core.definition.Kind.Single,
            emptyList(),
            options
        )
        module.definitions.addDefinition(instanceFactory)

        val options1 = module.makeOptions(false, false)
        val instanceFactory1 = org.koin.core.definition.BeanDefinition(
            module.rootScope,
            Interceptor::class,
            named("CHUCK_INTERCEPTOR"),
            NetworkModuleFactory.ALT,
            org.koin.core.definition.Kind.Single,
            emptyList(),
            options1
        )
        module.definitions.addDefinition(instanceFactory1)

        val options2 = module.makeOptions(false, false)
        // This is registered under its primary type only, so a lookup for plain Interceptor
        // without a qualifier does not find it; OkHttpClientFactory and addApiInterceptors ask for
        // CommonHeaderInterceptor::class and cast the result.
        val instanceFactory2 = org.koin.core.definition.BeanDefinition(
            module.rootScope,
            CommonHeaderInterceptor::class,
            null,
            DataServiceFactory,
            org.koin.core.definition.Kind.Single,
            emptyList(),
            options2
        )
        module.definitions.addDefinition(instanceFactory2)

        val options3 = module.makeOptions(false, false)
        // The key type is okhttp3.logging.HttpLoggingInterceptor.Logger while the factory returns AppConfig, so lookups must ask for
        // okhttp3.logging.HttpLoggingInterceptor.Logger to get it.
        val instanceFactory3 = org.koin.core.definition.BeanDefinition(
            module.rootScope,
            okhttp3.logging.HttpLoggingInterceptor.Logger::class,
            null,
            AppConfigFactory,
            org.koin.core.definition.Kind.Single,
            emptyList(),
            options3
        )
        module.definitions.addDefinition(instanceFactory3)

        val options4 = module.makeOptions(false, false)
        val instanceFactory4 = org.koin.core.definition.BeanDefinition(
            module.rootScope,
            Moshi::class,
            null,
            MoshiFactory,
            org.koin.core.definition.Kind.Single,
            emptyList(),
            options4
        )
        module.definitions.addDefinition(instanceFactory4)

        val options5 = module.makeOptions(false, false)
        // Resolves the Moshi single above when first requested, so both share one Moshi instance.
        val instanceFactory5 = org.koin.core.definition.BeanDefinition(
            module.rootScope,
            retrofit2.converter.moshi.MoshiConverterFactory::class,
            null,
            CallAdapterFactory,
            org.koin.core.definition.Kind.Single,
            emptyList(),
            options5
        )
        module.definitions.addDefinition(instanceFactory5)

        val options6 = module.makeOptions(false, false)
        // OkHttpClientFactory adds only the CommonHeaderInterceptor; the two qualified
        // interceptors are attached through addApiInterceptors.
        val instanceFactory6 = org.koin.core.definition.BeanDefinition(
            module.rootScope,
            OkHttpClient::class,
            null,
            OkHttpClientFactory,
            org.koin.core.definition.Kind.Single,
            emptyList(),
            options6
        )
        module.definitions.addDefinition(instanceFactory6)

        val options7 = module.makeOptions(false, false)
        // PreferencesFactory needs a Context, which neither module here defines, so the root scope
        // must provide one before the first lookup.
        val instanceFactory7 = org.koin.core.definition.BeanDefinition(
            module.rootScope,
            SharedPreferences::class,
            null,
            PreferencesFactory,
            org.koin.core.definition.Kind.Single,
            emptyList(),
            options7
        )
        module.definitions.addDefinition(instanceFactory7)
    }
}
