/*
 * Wraps two repositories in callback-style calls: each method launches its own GlobalScope
 * coroutine and returns at once, and the listener is called later on a Dispatchers.Default thread.
 * Separate calls run independently, so their results can arrive in any order. Any Exception is
 * converted with CoroutineUtils.toFenronorError and sent to onError.
 */
package app.bridge

import app.data.repository.CounterStore
import app.data.repository.EntryRepository
import app.legacy.observer.CoroutineUtils
import app.subscription.Charge
import app.subscription.Membership
import app.subscription.SubsChannel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * SubsBridgeのデファクト実装クラス
 */
class SubsBridgeImpl(
    private val membershipRepository: EntryRepository,
    private val subsChannelRepository: CounterStore
) : SubsBridge {
    override fun getSubsChannel(channelId: String, listener: ResultListener<SubsChannel>) {
        GlobalScope.launch {
            try {
                val result = subsChannelRepository.loadFlag(channelId)
                listener.onSuccess(result)
            } catch (e: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(e))
            }
        }
    }

    override fun getMembership(channelId: String, listener: ResultListener<Membership?>) {
        GlobalScope.launch {
            try {
                // onSuccess takes a nullable Membership, so a null result is reported as success,
                // not as an error.
                val result = membershipRepository.findOne(channelId)
                listener.onSuccess(result)
            } catch (e: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(e))
            }
        }
    }

    override fun postResumeMembership(channelId: String, listener: ResultListener<Charge>) {
        GlobalScope.launch {
            try {
                // Resuming is handled by findEntry on the membership repository, and its Charge
                // result goes straight to onSuccess.
                val result = membershipRepository.findEntry(channelId)
                listener.onSuccess(result)
            } catch (e: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(e))
            }
        }
    }
}
