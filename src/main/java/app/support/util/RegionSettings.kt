/*
 * Sorts the default locale's country code into JP or everything else.
 */
package app.support.util

import java.util.Locale

/**
 * The user's region, from the device locale's country.
 */
object RegionSettings {
    enum class Region { JP, OTHER }

    fun region(): Region = if (Locale.getDefault().country == "JP") Region.JP else Region.OTHER
}
