/*
 * Exposes a FeedNavigator as a no-argument function that is resolved from Koin through an Android
 * ComponentCallbacks.
 */
package app.di.viewmodels

import android.content.ComponentCallbacks
import feed.ui.actions.FeedNavigator
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * コンポーネントから依存性を取り出す。
 */
class ComponentServiceProvider(
    private val component: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?) : () -> FeedNavigator {
    /**
     * Looks up Koin again on every call and keeps no cached result.
     */
    override fun invoke(): FeedNavigator = component.get<FeedNavigator>()
}
