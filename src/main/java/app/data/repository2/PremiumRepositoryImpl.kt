package app.data.repository2

import app.api.v4.ApiV4
import app.base.orThrow
import app.base.toPremiumStatus
import app.data.api2.UserApiService
import app.data.repository.RunController
import app.data.source.preference.AppPreferences
import app.premium.PremiumStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class PremiumRepositoryImpl(
    private val authorized: UserApiService,
    private val apiV4: ApiV4,
    private val preference: AppPreferences,
) : RunController {

    /**
     * The flow is created on first use, seeded from the stored flag at that moment; later changes
     * reach it only through pause or setConfig.
     */
    private val premiumStateLazy = lazy { MutableStateFlow(isRunning()) }

    override suspend fun resetState() {
        // The remote cancel must succeed before local state changes; if orThrow throws,
        // setConfig is skipped and the stored settings stay as they were.
        apiV4.cancelPremium().orThrow(true)
        setConfig(PremiumStatus.Free)
    }

    override fun pause() {
        premiumState().value = isRunning()
    }

    fun premiumState(): MutableStateFlow<Boolean> = premiumStateLazy.value

    override fun isRunning(): Boolean = preference.isNewUser()

    override fun observeRunning(): Flow<Boolean> = premiumState()

    override suspend fun fetchConfig(): PremiumStatus =
        authorized
            .getMyUser(false)
            .orThrow()
            .nonNullItem
            .toPremiumStatus()
            .also(::setConfig)

    /**
     * Pushes the status into the flow and the stored settings so observers and later reads agree;
     * Free clears previews and wifi-only.
     */
    override fun setConfig(value: PremiumStatus) {
        when (value) {
            is PremiumStatus.Free -> {
                premiumState().value = false
                preference.setShowPreviews(false)
                preference.setWifiOnly(false)
            }
            is PremiumStatus.Premium -> {
                premiumState().value = true
                preference.setShowPreviews(true)
                // Wifi-only is turned on only when the premium status reports isChargeGoogle.
                preference.setWifiOnly(true && value.isChargeGoogle)
            }
        }

        // Skip-intro is set only for a Premium value whose isPremium is true; Free always clears
        // it.
        preference.setSkipIntro(value is PremiumStatus.Premium && value.isPremium)
    }

    override fun getConfig(): PremiumStatus =
        if (!isRunning()) PremiumStatus.Free
        else
            PremiumStatus.Premium(
                isGracePeriod = preference.isReduceMotion(),
                isChargeGoogle = preference.isDataSaverOn(),
            )
}
