/*
 * Each level caps the bitrate; HIGH uses Long.MAX_VALUE, so it sets no practical limit.
 */
package app.settings.ad

enum class BitrateLevel(val maxBitrate: Long) {

    HIGH(Long.MAX_VALUE), MIDDLE(1_500_000), LOW(600_000);

}
