/*
 * Reports activity from app preferences and resets stored settings using the app's version name.
 */
package app.data.repository2

import app.nav.AppInfo
import app.data.repository.ActivityState
import app.data.source.preference.AppPreferences

class AppSettingsRepositoryImpl(
  private val preference: AppPreferences,
  private val appInfo: AppInfo
) : ActivityState {

  override fun isActive() = preference.isActive()

  override fun reset() {
    val userName: String? = preference.getUserName()
    val versionName: String? = appInfo.versionName
    // Favorites are cleared only when no user name is stored, but the region is always
    // overwritten.
    if (userName == null) {
      preference.setFavorites(emptyList())
    }
    preference.setRegion(versionName)
  }
}
