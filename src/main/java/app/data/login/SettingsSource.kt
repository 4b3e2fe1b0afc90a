/*
 * Paged Boolean source that also takes a key and exposes an enabled flag, which can be read
 * directly, checked by a suspend call or set.
 */
package app.data.login

import app.data.base.PagedSource
import app.domain.resource.Result2

interface SettingsSource : PagedSource<Boolean> {

    fun setKey(key: String)

    val isEnabled: Boolean

    suspend fun checkEnabled(): Result2<Boolean>
    fun setEnabled(value: Boolean)
}
