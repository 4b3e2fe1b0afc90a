/*
 * Holds the system ClipboardManager as a Java-visible field for shared clipboard access.
 */
package app.share.kit

import android.content.ClipboardManager
import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ClipboardHelper : KoinComponent {

    private val contextLazy = inject<Context>()
    private val context: Context
        get() = contextLazy.value

    /**
     * Read when the object is initialized, so Koin must already supply a Context by then.
     */
    @JvmField
    val clipboardManager: ClipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
