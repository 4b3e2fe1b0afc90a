package app.domain

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

/**
 * フラグ供給機能。
 *
 * LiveData 版と Flow 版の両方を公開する。
 */
interface FlagSource {
    /** LiveData の現在フラグ。 */
    fun getFlag(): LiveData<Boolean>

    /** Flow の現在フラグ。 */
    fun flagFlow(): Flow<Boolean>
}
