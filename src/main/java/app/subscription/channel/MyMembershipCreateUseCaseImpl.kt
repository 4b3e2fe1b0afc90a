/*
 * Decides whether creating a membership may proceed, and saves it. requestItem and clearCache both
 * go through verify. verify returns Idle when the playback controller is not running, Loading when
 * an age check is still needed, and Empty otherwise. Any thrown error becomes OtherError.
 * submitRequest wraps saveEntry in a Result2.
 */
package app.subscription.channel

import app.data.repository.AsyncFlagSource
import app.data.repository.EntryRepository
import app.data.repository.PlaybackController
import app.data.search.ItemSource
import app.domain.resource.Result2
import app.subscription.CreateMembershipParams

class MyMembershipCreateUseCaseImpl(
    private val membershipRepository: EntryRepository,
    private val authRepository: PlaybackController,
    private val ageVerificationRepository : AsyncFlagSource
) : ItemSource {
    override suspend fun requestItem(
        amount: Long,
        currency: String
    ): ItemSource.ResultState {
        return verify(amount, currency)
    }

    override suspend fun clearCache(): ItemSource.ResultState {
        // Passing nulls skips the age check, so the result can only be Idle, Empty or OtherError.
        return verify(null, null)
    }

    override suspend fun submitRequest(params: CreateMembershipParams): Result2<Unit> {
        return try {
            membershipRepository.saveEntry(params)
            Result2.Success(Unit)
        } catch (e: Throwable) {
            Result2.Failure(e)
        }
    }

    // Age verification is only required for JPY amounts at or above the threshold
    suspend fun checkRequireAgeVerification(amount: Long, currency: String): Boolean {
        return when {
            currency == "JPY" && amount >= 50_0000_0000 -> {
                // A check is needed only while the flag source does not report true.
                !ageVerificationRepository.check()
            }
            else -> false
        }
    }

    private suspend fun verify(
        amount: Long?,
        currency: String?
    ): ItemSource.ResultState {
        return try {
            when {
                // This case is tested first, so an idle controller never reaches the age check.
                !authRepository.isRunning() -> ItemSource.ResultState.Idle
                (amount != null && currency != null) &&
                        checkRequireAgeVerification(amount, currency) -> {
                    ItemSource.ResultState.Loading
                }
                else -> ItemSource.ResultState.Empty
            }
        } catch (e: Throwable) {
            ItemSource.ResultState.OtherError(e)
        }
    }
}
