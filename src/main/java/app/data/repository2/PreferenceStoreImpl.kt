package app.data.repository2

import app.data.repository.RangeLimits
import app.data.source.preference.AppPreferences

class PreferenceStoreImpl(
    val sharedPreference: AppPreferences,
) : RangeLimits {
    /**
     * The stored index is read through getRetryLimit, while setStoredIndex writes through
     * setVersionCode.
     */
    override fun getStoredIndex(): Int? {
        return sharedPreference.getRetryLimit()
    }

    /**
     * The count reads and writes also use crossed preference keys.
     */
    override fun getStoredCount(): Int? {
        return sharedPreference.getVersionCode()
    }

    override fun setStoredIndex(value: Int) {
        sharedPreference.setVersionCode(value)
    }

    override fun setStoredCount(value: Int) {
        sharedPreference.setRetryLimit(value)
    }
}
