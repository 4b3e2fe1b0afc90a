/*
 * Builds AnalyticsImpl, the object registered under AnalyticsTracker, from four dependencies
 * resolved by class with no qualifier.
 */
package app.di.definitions2

import app.analytics.AnalyticsImpl
import app.analytics.ScreenInfoBuilder
import app.domain.account.AccountSource
import com.adjust.sdk.AdjustConfig
import com.google.firebase.analytics.FirebaseAnalytics

object ProviderForAnalyticsImpl : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): Any {
        // Arguments are matched by type, not name: userUseCase takes the AccountSource entry and
        // screenCache the ScreenInfoBuilder single; AdjustConfig and FirebaseAnalytics also
        // resolve to cached singles.
        return AnalyticsImpl(
            adjustConfig = scope.get(
                AdjustConfig::class,
                null,
                null
            ),
            firebaseAnalytics = scope.get(
                FirebaseAnalytics::class,
                null,
                null
            ),
            userUseCase = scope.get(
                AccountSource::class,
                null,
                null
            ),
            screenCache = scope.get(
                ScreenInfoBuilder::class,
                null,
                null
            )
        )
    }
}
