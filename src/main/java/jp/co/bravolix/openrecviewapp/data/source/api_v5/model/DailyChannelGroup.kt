/*
 * Names the daily channel groupings with the string each stands for.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

enum class DailyChannelGroup(private val value: String) {
    TrendChannelMovie("trend_channel_movie"),
    ContinuousLiveUserTop("continuous_live_user_top"),
    ContinuousLiveUserList("continuous_live_user_list");

    /**
     * Returns the snake_case value rather than the constant name, so interpolating
     * TrendChannelMovie yields trend_channel_movie.
     */
    override fun toString(): String = value
}
