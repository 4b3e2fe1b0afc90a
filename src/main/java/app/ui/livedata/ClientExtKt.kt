/*
 * Adds the API interceptors from Koin to an OkHttpClient builder, and adds the agent, device,
 * language and version headers to a request.
 */
@file:JvmName("ClientExtKt")

package app.ui.livedata

import android.content.Context
import app.base.systemLocale
import app.nav.AppInfo
import app.data.CommonHeaderInterceptor
import app.device.DeviceType
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.qualifier.named

/**
 * OkHttp runs application interceptors in the order they are added, so the common headers come
 * first, then the logging and CHUCK interceptors. The qualifier strings must match
 * NetworkModuleDefinition.
 */
fun OkHttpClient.Builder.addApiInterceptors(scope: org.koin.core.scope.Scope): OkHttpClient.Builder {
    this.addInterceptor(scope.get(CommonHeaderInterceptor::class, null, null) as Interceptor)
    this.addInterceptor(scope.get(Interceptor::class, named("HTTP_LOGGING_INTERCEPTOR"), null) as Interceptor)
    this.addInterceptor(scope.get(Interceptor::class, named("CHUCK_INTERCEPTOR"), null) as Interceptor)
    return this
}

/**
 * A smallest width of 600dp or more counts as Table: 720 gives AndroidTablet and 411 gives
 * AndroidPhone. addHeader appends, so calling this twice repeats each header.
 */
fun Request.Builder.addCommonHeader(context: Context, info: AppInfo): Request.Builder {
    val deviceType = when {
        context.resources.configuration.smallestScreenWidthDp >= 600 -> DeviceType.Table
        else -> DeviceType.Phone
    }

    val agentHeader = when (deviceType) {
        DeviceType.Table -> "AndroidTablet"
        DeviceType.Phone -> "AndroidPhone"
    }
    val langHeader = context.systemLocale.toString()

    this.addHeader("x-fenronor-agent", "APP")
    this.addHeader("Device", agentHeader)
    this.addHeader("x-lang", langHeader)
    this.addHeader("App-Ver", info.versionName)
    return this
}
