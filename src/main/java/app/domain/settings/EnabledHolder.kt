package app.domain.settings

import androidx.lifecycle.LiveData

/**
 * 状態保持機能。
 *
 * LiveData 版を公開します。
 */
interface EnabledHolder {
    /** LiveData の現在有効状態。 */
    fun enabledLiveData(): LiveData<Boolean>

    /**
     * 状態を更新します。
     */
    fun setEnabled(value: Boolean)
}
