/*
 * A function object that resolves a VideoCastManager from Koin through the given component on each
 * call, deferring the lookup until the value is first needed.
 */
package app.ui.discover

import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

@Suppress("NOTHING_TO_INLINE")
class KoinResolveCastManager(
    private val scope: KoinComponent,
    qualifier: Qualifier? = null,
    parameters: () -> DefinitionParameters? = { null }
) : () -> VideoCastManager {

    override fun invoke(): VideoCastManager = scope.get()

}
