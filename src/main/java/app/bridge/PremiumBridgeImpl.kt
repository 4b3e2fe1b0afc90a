/*
 * Serves premium requests in GlobalScope coroutines. RunController backs the status and cancel
 * calls, and OnceFetcher backs change handling. Every outcome goes to the given ResultListener on
 * a background thread, and exceptions are converted through CoroutineUtils.toFenronorError.
 */
package app.bridge

import app.data.repository.RunController
import app.domain.sync2.OnceFetcher
import app.domain.resource.getOrThrow
import app.endpoints.VideoPrefs
import app.legacy.observer.CoroutineUtils
import app.premium.PremiumStatus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PremiumBridgeImpl(
    private val onChangePremiumUseCase: OnceFetcher,
    private val premiumRepository: RunController,
) : PremiumBridge {

    override fun getPremiumStatus(listener: ResultListener<PremiumStatus>) {
        GlobalScope.launch {
            try {
                // When isAutoPlayEnabled returns false, the status is reported as Free without
                // calling the repository, and fetchConfig is consulted only otherwise.
                if (!VideoPrefs.isAutoPlayEnabled()) {
                    listener.onSuccess(PremiumStatus.Free)
                } else {
                    listener.onSuccess(premiumRepository.fetchConfig())
                }
            } catch (e: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(e))
            }
        }
    }

    override fun cancelPremium(listener: ResultListener<Unit>) {
        GlobalScope.launch {
            try {
                // resetState finishes before success is reported, so a failure reaches onError
                // instead of onSuccess.
                premiumRepository.resetState()
                listener.onSuccess(Unit)
            } catch (e: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(e))
            }
        }
    }

    override fun onChangePremium(listener: ResultListener<Unit>) {
        GlobalScope.launch {
            try {
                // A failed result is thrown here and reported through onError.
                listener.onSuccess(onChangePremiumUseCase.fetchOnce().getOrThrow())
            } catch (e: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(e))
            }
        }
    }
}
