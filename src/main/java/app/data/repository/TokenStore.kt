/*
 * Declares storage for each VideoItem: suspend save and replace of SocketSetting records,
 * synchronous storing and removal of tokens, Flows of token Strings and of nullable ChatDefaults,
 * and suspend deletes and a non-null MovieDetail lookup by String key.
 */
package app.data.repository

import app.chat.model.VideoItem
import app.chat.model.MovieDetail
import app.chat.ChatDefaults
import app.settings.general.SocketSetting
import kotlinx.coroutines.flow.Flow

interface TokenStore {
    suspend fun saveRecord(video: VideoItem, details: SocketSetting)

    fun storeToken(video: VideoItem, token: String)

    fun observeToken(): Flow<String>

    suspend fun deleteToken(key: String)

    suspend fun replaceRecord(video: VideoItem, key: String, details: SocketSetting)

    fun removeToken(video: VideoItem, key: String)

    fun observeItems(video: VideoItem): Flow<ChatDefaults?>

    suspend fun deleteItem(key: String)

    suspend fun findItem(key: String): MovieDetail
}
