/*
 * Two callbacks without arguments; the rows decide when to call them, and the implementer decides
 * what each does.
 */
package jp.co.bravolix.openrecviewapp.base.epoxy.listener

/**
 * The actions of a paged list's own rows: the retry button of the error row, and the loading row
 * at the end that asks for the next page.
 */
interface ApplicationLifecycle {
    fun onClickRetry()

    fun onClickLoadMore()
}
