/*
 * Bundles the signed-in user's channel, premium contract, sign-in providers, registration date and
 * optional email, and builds the smaller MyInfo from the channel alone.
 */
package app.user

import app.channel.model.Channel
import app.premium.PremiumStatus
import java.util.Date

/**
 * 自身のユーザ情報
 */
data class MyUser(
    /**
     * 自身のチャンネル
     */
    val channel: Channel,
    /**
     * プレミアム契約情報
     */
    val premiumStatus: PremiumStatus,
    /**
     * どのプロバイダで認証しているかどうか
     */
    val signedInWith: SignedInWith,
    /**
     * 登録日時
     */
    val registeredAt: Date,
    /**
     * メールアドレス
     */
    val email: String?,
) {

    /**
     * Passes channel fields to MyInfo by position, so their order must match MyInfo's parameters.
     * The icon uses largeUrl, and the fields outside the channel are left out.
     */
    fun toMyInfo(): MyInfo = MyInfo(
        channel.id,
        channel.legacyId,
        channel.key,
        channel.nickname,
        channel.icon.largeUrl,
        channel.isOfficial
    )

}
