/*
 * Only Android is defined, and its code is private, readable only through toString.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * device_type query value; toString gives the numeric code (0 PC, 1 iOS, 2 Android), so Android
 * renders as "2" in requests.
 */
enum class DeviceType(private val value: Int) {
    Android(2);

    override fun toString(): String = value.toString()
}
