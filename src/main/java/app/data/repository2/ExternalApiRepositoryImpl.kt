/*
 * Exposes the external FenronorV5Api as the SentinelContract implementation.
 */
package app.data.repository2

import app.data.api2.FenronorV5Api
import app.data.repository.SentinelContract

class ExternalApiRepositoryImpl(val externalApi: FenronorV5Api) : SentinelContract
