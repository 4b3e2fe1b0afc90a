/*
 * A function object that resolves a LifecycleRouter from Koin through the given component each
 * time it is invoked, rather than at construction.
 */
package app.ui.discover

import app.nav.LifecycleRouter
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

@Suppress("NOTHING_TO_INLINE")
class KoinResolveFirst(
    private val scope: KoinComponent,
    qualifier: Qualifier? = null,
    parameters: () -> DefinitionParameters? = { null }
) : () -> LifecycleRouter {

    override fun invoke(): LifecycleRouter = scope.get()

}
