/*
 * Shows a notified error as a snackbar on the search screen's fragment container, then clears the
 * candidate view model's message.
 */
package app.discover.search

import androidx.lifecycle.Observer
import app.databinding.SearchBarBinding
import app.error.AppError
import app.ui.alert.SnackbarHelper.showError
import jp.co.bravolix.openrecviewapp.feature.discover.ui.search.SearchActivity

/**
 * 通知されたエラーを検索画面のフラグメントコンテナ上に表示し、メッセージをクリアするためのObserver
 */
class SearchResultObserver<T : Any>(
    private val activity: SearchActivity,
    private val binding: SearchBarBinding
) : Observer<T> {

    override fun onChanged(value: T?) {
        value?.let {
            // Null values are ignored; any non-null value must be an AppError, or the cast throws.
            val error: AppError = it as AppError
            showError(binding.fragmentContainer, error.getErrorMessage())
            activity.candidateViewModel.clearMessage()
        }
    }
}
