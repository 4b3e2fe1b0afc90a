/*
 * Returns the flag by fetching billing consent from the user API and reading its parental-consent
 * field.
 */
package app.data.repository2

import app.base.requireBody
import app.data.api2.UserApiService
import app.data.repository.AsyncFlagSource

class AgeVerificationRepositoryImpl(
  private val authorized: UserApiService,
) : AsyncFlagSource {

  override suspend fun check(): Boolean {
    return authorized
      .getBillingConsent()
      .requireBody()
      .nonNullItem
      .has_parental_consent
  }
}
