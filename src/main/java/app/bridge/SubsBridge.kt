package app.bridge

import app.subscription.Charge
import app.subscription.Membership
import app.subscription.SubsChannel

/**
 * サブスクの共通関連のデータ関連
 */
interface SubsBridge {
    /**
     * スククリプションの詳細情報の取得
     */
    fun getSubsChannel(channelId: String, listener: ResultListener<SubsChannel>)

    /**
     * スククリプションの詳細情報の取得
     */
    fun getMembership(channelId: String, listener: ResultListener<Membership?>)

    /**
     * サブスクを再開
     */
    fun postResumeMembership(channelId: String, listener: ResultListener<Charge>)
}
