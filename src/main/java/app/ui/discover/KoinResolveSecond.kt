/*
 * Same pattern for ExitRouter: each invocation resolves one from Koin through the given component
 * instead of at construction.
 */
package app.ui.discover

import app.nav.ExitRouter
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

@Suppress("NOTHING_TO_INLINE")
class KoinResolveSecond(
    private val scope: KoinComponent,
    qualifier: Qualifier? = null,
    parameters: () -> DefinitionParameters? = { null }
) : () -> ExitRouter {

    override fun invoke(): ExitRouter = scope.get()

}
