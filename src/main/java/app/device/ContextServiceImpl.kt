/*
 * Returns the Context it was constructed with, unchanged, on every read.
 */
package app.device

import android.content.Context

class ContextServiceImpl(override val context: Context) : ContextService
