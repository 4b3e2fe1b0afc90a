/*
 * Syncing status that can be read synchronously or observed as a Flow of Boolean.
 */
package app.domain.sync2

import kotlinx.coroutines.flow.Flow

/**
 * 同期状態機能。
 *
 * 同期状態の取得と監視を定義します。
 */
interface SyncState {
    fun isSyncing(): Boolean
    fun syncingFlow(): Flow<Boolean>
}
