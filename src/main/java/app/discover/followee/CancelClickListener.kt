/*
 * Dialog click handler that does nothing; the AlertDialog button dismisses by itself.
 */
package app.discover.followee

/**
 * フォロー解除時のキャンセルを管理するツール
 */
class CancelClickListener: android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {}
}
