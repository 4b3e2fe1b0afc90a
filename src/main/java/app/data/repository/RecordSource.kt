/*
 * Declares suspend import and export of Game2 records, a GameDetail history filtered by StatKind,
 * and Flows of a nullable header and of GameDetail.
 */
package app.data.repository

import app.game.model.Game2
import app.game.model.GameDetail
import app.game.model.StatKind
import java.text.ParseException
import kotlinx.coroutines.flow.Flow

interface RecordSource {
    @Throws(ParseException::class)
    suspend fun importRecord(stat: Game2)

    fun observeHeader(): Flow<String?>

    suspend fun listHistory(category: StatKind): List<GameDetail>

    fun observeLatest(): Flow<GameDetail>

    suspend fun exportRecord(box: Game2)
}
