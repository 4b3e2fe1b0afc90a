/*
 * Keeps a v3 API client and app preferences but declares no members beyond implementing
 * BaseMarker.
 */
package app.data.repository2

import app.data.api.ApiV3
import app.data.repository.BaseMarker
import app.data.source.preference.AppPreferences

class ConfigRepositoryImpl(
    private val apiV3: ApiV3,
    private val preference: AppPreferences
) : BaseMarker {
}
