/*
 * Declares a suspend PpvTicketLog listing, a Flow of nullable titles and a suspend title update.
 */
package app.data.repository

import app.ppv.PpvTicketLog
import kotlinx.coroutines.flow.Flow

interface TitleSource {
    suspend fun listRecords(includeAll: Boolean): List<PpvTicketLog>

    fun observeTitle(): Flow<String?>

    suspend fun updateTitle(title: String)
}
