/*
 * Backs RangeLimits with AppPreferences. Reads go to the landscape keyboard height and version
 * code entries.
 */
package app.data.repository2

import app.data.repository.RangeLimits
import app.data.source.preference.AppPreferences

class PreferenceStoreImpl(
    val sharedPreference: AppPreferences,
) : RangeLimits {
    override fun getMaxValue(): Int? {
        return sharedPreference.getLandscapeKeyboardHeight()
    }

    override fun getMinValue(): Int? {
        return sharedPreference.getVersionCode()
    }

    /**
     * Writes the same landscape keyboard height entry that getMaxValue reads, so a stored maximum
     * reads back.
     */
    override fun setMaxValue(value: Int) {
        sharedPreference.setLandscapeKeyboardHeight(value)
    }

    override fun setMinValue(value: Int) {
        sharedPreference.setRetryLimit(value)
    }
}
