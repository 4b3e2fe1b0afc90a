/*
 * The same pair of argument-less callbacks as ApplicationLifecycle under other names; the rows
 * choose when each one fires.
 */
package jp.co.bravolix.openrecviewapp.common.ui.event

/**
 * The actions of a paged list's own rows that its screen handles: the retry button of the error
 * row, and the loading row at the end that asks for the next page.
 */
interface ViewEvent {
    fun onRetryClick()

    fun onLoadMore()
}
