/*
 * Holds the V5ExternalApi, exposed internally, and implements both interfaces with no body of its
 * own.
 */
package app.data.repository2

import app.data.api2.V5ExternalApi
import app.data.repository.EmptyMarkerL
import app.data.repository.ExternalApiRepository

class ExternalApiHolder(
    internal val external: V5ExternalApi
) : ExternalApiRepository, EmptyMarkerL
