@file:JvmName("ClientExtKt")

package app.ui.livedata

import android.content.Context
import app.base.systemLocale
import app.data.AppInfo
import app.data.CommonHeaderInterceptor
import app.device.DeviceType
import c1.a0
import c1.e0
import c1.g0

fun e0.a.addApiInterceptors(scope: e1.a.c.m.a): e0.a {
    // Interceptors run in the order added: common headers first, then logging, so the logged
    // request includes those headers.
    this.a(scope.c(CommonHeaderInterceptor::class, null, null) as a0)
    // Lookup qualifiers must match the strings used when the interceptors were registered, or
    // resolution fails.
    this.a(scope.c(a0::class, f0.a.a.a.y0.m.o1.c.a1("HTTP_LOGGING_INTERCEPTOR"), null) as a0)
    this.a(scope.c(a0::class, f0.a.a.a.y0.m.o1.c.a1("CHUCK_INTERCEPTOR"), null) as a0)
    return this
}

fun g0.a.addCommonHeader(context: Context, info: AppInfo): g0.a {
    val deviceType = when {
        // 600dp smallest width is the usual tablet threshold; a phone rotated to landscape keeps
        // its smallest width and stays Phone.
        context.resources.configuration.smallestScreenWidthDp >= 600 -> DeviceType.Table
        else -> DeviceType.Phone
    }

    val agentHeader = when (deviceType) {
        DeviceType.Table -> "AndroidTablet"
        DeviceType.Phone -> "AndroidPhone"
    }
    // Follows the system locale, not the app's, so it changes when the device language changes.
    val langHeader = context.systemLocale.toString()

    this.a("x-fenronor-agent", "APP")
    this.a("Device", agentHeader)
    this.a("x-lang", langHeader)
    this.a("App-Ver", info.versionName)
    return this
}
