package app.domain.settings

import kotlinx.coroutines.flow.Flow

/**
 * 有効状態供給機能。
 *
 * Flow 版を公開します。
 */
interface EnabledSource {
    /** Flow の現在有効状態。 */
    fun enabledFlow(): Flow<Boolean?>
}
