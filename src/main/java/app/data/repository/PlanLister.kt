/*
 * Declares one suspend call that lists PpvEvent entries for a channel id.
 */
package app.data.repository

import app.ppv.PpvEvent

interface PlanLister {
    suspend fun listPlans(channelId: String): List<PpvEvent>
}
