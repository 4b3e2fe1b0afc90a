package app.di.definitions3

import app.legacy.navigation.ActivityNavigator
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds an [ActivityNavigator]; it needs nothing from the scope.
 */
object ActivityNavigatorFactory : Lambda<ActivityNavigator>(2), Function2<Scope, DefinitionParameters, ActivityNavigator> {
    /**
     * This definition takes nothing from the scope, so it never fails on a missing binding.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ActivityNavigator {
        // Every resolution creates a navigator unless the registration makes it shared.
        return ActivityNavigator()
    }
}
