/*
 * Holds the API flag saying whether parental billing consent exists.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class BillingConsentResponse(
        val has_parental_consent: Boolean
)
