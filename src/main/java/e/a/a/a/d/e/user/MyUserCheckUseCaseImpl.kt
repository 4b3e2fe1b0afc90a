/*
 * Refreshes user state on reload by passing two checks to awaitBoth, then returns Success or, on
 * any throwable, logs it, resets the tag store and returns Failure. The profile check compares the
 * stored config with the fetched premium status and signals one of three buffered channels,
 * exposed as the first, second and third flows. It then stores the new status and the hidden
 * channel ids.
 */
package e.a.a.a.d.e.user

import app.base.awaitBoth
import app.support.util.Logger2
import app.data.banner.BannerActions
import app.data.repository.PlaybackController
import app.data.repository.RunController
import app.data.repository.SessionRepository
import app.data.repository.TagStore
import app.domain.resource.Result2
import app.premium.PremiumStatus
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class MyUserCheckUseCaseImpl(
    private val meRepository: SessionRepository,
    private val premiumRepository: RunController,
    private val hiddenChannelRepository: TagStore,
    private val authRepository: PlaybackController,
) : BannerActions {
    override suspend fun reload(): Result2<Unit> {
        return try {
            awaitBoth(
                { checkAndUpdateRecxUserId() },
                { checkAndUpdateMyUser() },
            )
            Result2.Success(Unit)
        } catch (e: Throwable) {
            Logger2.d(e.toString())
            hiddenChannelRepository.reset()
            Result2.Failure(e)
        }
    }

    /**
     * receiveAsFlow reads one shared channel, so each signal reaches only one collector, not every
     * collector; the same holds for the other two flows.
     */
    override val first: Flow<Unit>
        get() = checkFlow.receiveAsFlow()

    override val second: Flow<Unit>
        get() = updateFlow.receiveAsFlow()

    override val third: Flow<Unit>
        get() = premiumFlow.receiveAsFlow()

    private suspend fun checkAndUpdateMyUser() {
        // When the controller is not running, hidden ids are cleared and neither the profile fetch
        // nor any status signal happens.
        if (authRepository.isRunning().not()) {
            hiddenChannelRepository.clear()

            return
        }

        // The config is read before setConfig below, so lastStatus holds the status from the
        // previous check.
        val config = premiumRepository.getConfig()
        // A null profile ends the check with the config and the hidden ids unchanged.
        val me = meRepository.fetchProfile() ?: return

        checkLastAndCurrentStatus(config, me.data.premiumStatus)
        premiumRepository.setConfig(me.data.premiumStatus)
        hiddenChannelRepository.replaceAll(me.hiddenChannelIds.toMutableSet())
    }

    private suspend fun checkAndUpdateRecxUserId() {
        // Starts the controller only when duration is zero or negative; a positive duration leaves
        // it untouched.
        if (authRepository.duration <= 0) {
            authRepository.start()
        }
    }

    /**
     * BUFFERED capacity lets send return without waiting for a collector until the buffer fills.
     */
    private val updateFlow = Channel<Unit>(Channel.BUFFERED)
    private val premiumFlow = Channel<Unit>(Channel.BUFFERED)

    private val checkFlow = Channel<Unit>(Channel.BUFFERED)

    // Signals at most one channel, depending on how the status changed since the last check.
    private suspend fun checkLastAndCurrentStatus(
        lastStatus: PremiumStatus,
        currentStatus: PremiumStatus
    ) {
        val wasMember = lastStatus is PremiumStatus.Premium
        if (!wasMember && currentStatus is PremiumStatus.Premium) {
            // became a member
            updateFlow.send(Unit)
        } else if (wasMember && currentStatus !is PremiumStatus.Premium) {
            // no longer a member
            premiumFlow.send(Unit)
        } else if (!lastStatus.isPremium && currentStatus.isPremium) {
            // This branch is reached only when both statuses are Premium or neither is, and it
            // signals only if isPremium turns from false to true.
            checkFlow.send(Unit)
        }
    }
}
