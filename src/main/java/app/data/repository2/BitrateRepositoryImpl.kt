/*
 * Saves a bitrate level picked by index through AppPreferences and reads the stored maxBitrate
 * back as a Long.
 */
package app.data.repository2

import app.data.repository.LevelCounter
import app.data.source.preference.AppPreferences
import app.settings.ad.BitrateLevel

class BitrateRepositoryImpl constructor(private val sharedPreference: AppPreferences) : LevelCounter {

    override fun setLevel(maxBitrate: Int) {
        // An index outside BitrateLevel's range, such as -1 or one past the last entry, falls back
        // to MIDDLE.
        sharedPreference.setThemeSettings(BitrateLevel.values().getOrElse(maxBitrate) { BitrateLevel.MIDDLE })
    }

    override fun readTimestamp(): Long {
        return sharedPreference.getDisplaySettings().maxBitrate
    }
}
