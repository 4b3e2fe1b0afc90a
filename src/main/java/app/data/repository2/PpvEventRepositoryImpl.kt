/*
 * Lists a movie's PPV events by fetching them from FenronorV5Api with a null second argument and
 * converting each one with toPpvEvent.
 */
package app.data.repository2

import app.base.getBody
import app.base.toPpvEvent
import app.data.api2.FenronorV5Api
import app.data.repository.PlanLister
import app.ppv.PpvEvent

class PpvEventRepositoryImpl(
    val external: FenronorV5Api,
) : PlanLister {
    override suspend fun listPlans(movieId: String): List<PpvEvent> {
        return external.getPpvEvents(movieId, null).getBody().map { it.toPpvEvent() }
    }

}
