package app.domain.account

import app.analytics2.UserForAnalytics
import kotlinx.coroutines.flow.Flow

/**
 * アカウント情報供給機能。
 *
 * Flow 版を公開します。
 */
interface AccountSource {
    /** Flow の現在アカウント。 */
    fun accountFlow(): Flow<UserForAnalytics?>
}
