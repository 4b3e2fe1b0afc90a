/*
 * Declares only a read-only property; each implementation decides where the Context comes from.
 */
package app.device

import android.content.Context

/**
 * Gives code outside Android components the application Context.
 */
interface ContextService {
    val context: Context
}
