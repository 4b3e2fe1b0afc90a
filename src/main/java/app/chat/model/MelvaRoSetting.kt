package app.chat.model

/**
 * All durations below are in seconds, e.g. oneDay = 24 * 3600 = 86,400.
 */
private const val oneMin = 60
private const val fiveMin = 300
private const val tenMin = 600
/**
 * 1800 seconds is thirty minutes, used by every MIN_30 entry.
 */
private const val thirdMin = 1800
private const val oneHour = 3600
private const val oneDay = 86_400
private const val oneWeek = 604_800
/**
 * A month is taken as 30 days: 30 * 86,400 = 2,592,000 seconds.
 */
private const val oneMonth = 2_592_000

/**
 * Every field has a default, so MelvaRoSetting() yields all limits disabled and no guideline.
 */
data class MelvaRoSetting(
    /**
     * 連続投稿制限
     */
    val limitedContinuousChat: LimitedContinuousChat = LimitedContinuousChat(),
    /**
     * 未フォロワーのチャット投稿制限設定
     */
    val limitedUnfollowerChat: LimitedUnfollowerChat = LimitedUnfollowerChat(),
    /**
     * チャンネル登録後の指定期間の投稿制限設定
     */
    val limitedFreshUserChat: LimitedFreshUserChat = LimitedFreshUserChat(),
    /**
     * 一時的なブラックリスト
     */
    val limitedTemporaryBlacklist: LimitedTemporaryBlacklist = LimitedTemporaryBlacklist(),
    /**
     * 既にWARNしているユーザのチャット投稿制限設定
     */
    val limitedWarnedUserChat: LimitedWarnedUserChat = LimitedWarnedUserChat(),
    /**
     * チャットを投稿する際のチャット利用ガイドライン
     */
    val melvaRo: String? = null,
    /**
     * チャット利用ガイドラインへの同意を必須にするか
     */
    val isRequiredChatTerms: Boolean = false,
) {
    /**
     * @property isEnable 連続投稿制限を有効化しているか
     * @property threshold チャットの制限間隔
     */
    data class LimitedContinuousChat(
        val isEnable: Boolean = false,
        val threshold: ContinuousChatThreshold = ContinuousChatThreshold.MIN_1,
    ) {
        /**
         * value is the minimum gap between posts in seconds, from 60 to 600.
         */
        enum class ContinuousChatThreshold(val value: Int) {
            /** 1分 */
            MIN_1(oneMin),

            /** 5分 */
            MIN_5(fiveMin),

            /** 10分 */
            MIN_10(tenMin)
        }
    }

    /**
     * @property isEnable フォロワーに制限するか
     * @property threshold 指定期間
     */
    data class LimitedUnfollowerChat(
        val isEnable: Boolean = false,
        val threshold: UnfollowerChatThreshold = UnfollowerChatThreshold.ALL,
    ) {
        /**
         * value is a period in seconds; ALL uses 0, so no period applies and the limit covers all
         * users.
         */
        enum class UnfollowerChatThreshold(val value: Int) {
            /** 全ユーザ */
            ALL(0),

            /** 10分 */
            MIN_10(tenMin),

            /** 30分 */
            MIN_30(thirdMin),

            /** 1時間 */
            HOUR_1(oneHour),

            /** 1日 */
            DAY_1(oneDay),

            /** 1週間 */
            WEEK_1(oneWeek),

            /** 1ヶ月 */
            MONTH_1(oneMonth),
        }
    }

    /**
     * @property isEnable 指定期間以上居るユーザーに制限するか
     * @property threshold 指定期間
     */
    data class LimitedFreshUserChat(
        val isEnable: Boolean = false,
        val threshold: FreshUserChatThreshold = FreshUserChatThreshold.MIN_10,
    ) {
        /**
         * Unlike the unfollower thresholds there is no zero entry; the shortest period is ten
         * minutes.
         */
        enum class FreshUserChatThreshold(val value: Int) {

            /** 10分 */
            MIN_10(tenMin),

            /** 30分 */
            MIN_30(thirdMin),

            /** 1時間 */
            HOUR_1(oneHour),

            /** 1日 */
            DAY_1(oneDay),

            /** 1週間 */
            WEEK_1(oneWeek),

            /** 1ヶ月 */
            MONTH_1(oneMonth),
        }
    }

    /**
     * @property isEnable 一時的なブラックリストを有効にするか
     * @property threshold 指定期間
     */
    data class LimitedTemporaryBlacklist(
        val isEnable: Boolean = false,
        val threshold: BlacklistThreshold = BlacklistThreshold.MIN_10,
    ) {
        /**
         * value is the blacklist period in seconds, from 600 up to 2,592,000.
         */
        enum class BlacklistThreshold(val value: Int) {

            /** 10分 */
            MIN_10(tenMin),

            /** 30分 */
            MIN_30(thirdMin),

            /** 1時間 */
            HOUR_1(oneHour),

            /** 1日 */
            DAY_1(oneDay),

            /** 1週間 */
            WEEK_1(oneWeek),

            /** 1ヶ月 */
            MONTH_1(oneMonth),
        }
    }

    /**
     * 既にWARNしているユーザのチャット投稿制限を保持
     *
     * @property isEnable 制限を有効化しているか
     */
    data class LimitedWarnedUserChat(
        val isEnable: Boolean = false,
    )
}
