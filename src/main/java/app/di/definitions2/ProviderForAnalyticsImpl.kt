package app.di.definitions2

import app.analytics.AnalyticsImpl
import app.analytics.ScreenInfoBuilder
import app.domain.account.AccountSource
import com.adjust.sdk.AdjustConfig
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * AnalyticsImpl needs the AdjustConfig, FirebaseAnalytics, AccountSource and ScreenInfoBuilder
 * entries. AppModule registers it under AnalyticsTracker, so every tracker consumer gets this one
 * Single.
 */
object ProviderForAnalyticsImpl : Function2<e1.a.c.m.a, e1.a.c.j.a, Any> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a): Any {
        return AnalyticsImpl(
            adjustConfig = scope.c(
                AdjustConfig::class,
                null,
                null
            ),
            firebaseAnalytics = scope.c(
                FirebaseAnalytics::class,
                null,
                null
            ),
            accountSource = scope.c(
                AccountSource::class,
                null,
                null
            ),
            screenInfoBuilder = scope.c(
                ScreenInfoBuilder::class,
                null,
                null
            )
        )
    }
}
