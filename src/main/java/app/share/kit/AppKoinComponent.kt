/*
 * Exposes the Koin-provided Context to code outside Koin, resolving it lazily on first read.
 */
package app.share.kit

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object AppKoinComponent : KoinComponent {
    private val contextLazy = inject<Context>()
    val context: Context
        get() = contextLazy.value
}
