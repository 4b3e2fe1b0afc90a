package app.data.repository2

import app.data.repository.LevelCounter
import app.data.source.preference.AppPreferences

class BitrateRepositoryImpl constructor(private val sharedPreference: AppPreferences) : LevelCounter {

    override fun setMaxBitrate(maxBitrate: Int) {
        sharedPreference.setTextScale(maxBitrate)
    }

    /**
     * Reads a Long, while the setter takes an Int.
     */
    override fun getMaxBitrate2(): Long {
        return sharedPreference.getDisplaySettings().maxBitrate
    }
}
