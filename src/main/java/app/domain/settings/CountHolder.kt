/*
 * LiveData count holder with setters for the count and its visibility.
 */
package app.domain.settings

import androidx.lifecycle.LiveData

/**
 * 件数表示機能。
 */
interface CountHolder {
    fun getCount(): LiveData<Int>

    /**
     * 件数を更新します。
     */
    fun setCount(count: Int)

    /**
     * 件数の表示状態を設定します。
     */
    fun setVisible(enabled: Boolean)
}
