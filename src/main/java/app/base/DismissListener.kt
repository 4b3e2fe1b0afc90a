package app.base

/**
 * ダイアログが閉じられた時に送られる event 通知先のインターフェースです。
 */
interface DismissListener {
    /**
     * Called from BaseBottomSheetFragment when a sheet is dismissed.
     */
    fun onDismiss()
}
