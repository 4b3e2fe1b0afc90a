/*
 * Exposes an AnalyticsTracker as a no-argument function that is resolved from Koin through an
 * Android ComponentCallbacks.
 */
package app.di.viewmodels

import android.content.ComponentCallbacks
import app.analytics.AnalyticsTracker
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * コンポーネントから依存性を取り出す。
 */
class ComponentBindingProvider(
    private val component: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?) : () -> AnalyticsTracker {
    /**
     * Resolves again on every call and keeps no cached result.
     */
    override fun invoke(): AnalyticsTracker = component.get<AnalyticsTracker>()
}
