/*
 * Declares premium operations for reading the status, cancelling, and handling a premium change,
 * each answering through a ResultListener.
 */
package app.bridge

import app.premium.PremiumStatus

interface PremiumBridge {
    fun getPremiumStatus(listener: ResultListener<PremiumStatus>)
    fun cancelPremium(listener: ResultListener<Unit>)
    fun onChangePremium(listener: ResultListener<Unit>)
}
