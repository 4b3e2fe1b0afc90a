/*
 * Lists the Android device kinds, each tied to a lowercase string that toString returns.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

enum class V5DeviceType(private val value: String) {
    ANDROID("android"),
    ANDROID_TV("android_tv"),
    ANDROID_AMAZON("android_amazon"),
    ANDROID_TV_AMAZON("android_tv_amazon");

    /**
     * Returning the stored string means ANDROID_TV prints as "android_tv" wherever it is turned
     * into text.
     */
    override fun toString(): String {
        return value
    }
}
