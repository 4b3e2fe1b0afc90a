/*
 * Positive-button handler for the stamp message dialog that opens the group's subsChannel, through
 * the activity when it is a PlayerOptionListener and through detailNavigator otherwise.
 */
package app.movie.stamp.list

import android.content.DialogInterface
import movie.watch.player.option.callback.PlayerOptionListener

/**
 * 説明ボタンクリック
 *  */
class DetailClickListener : DialogInterface.OnClickListener {

    private val fragment: StampListFragment

    override fun onClick(di: DialogInterface, i: Int) {
        // Nothing happens if the fragment is detached or no group with a subsChannel has been set
        // yet.
        fragment.activity?.let { activity ->
            fragment.viewModel.group?.subsChannel?.let {
                if (activity is PlayerOptionListener) {
                    (activity as PlayerOptionListener).onOptionSelected(it, null)
                } else {
                    fragment.detailNavigator.showPanel(activity, it, null)
                }
            }
        }
    }

    constructor(fragment: StampListFragment) {
        this.fragment = fragment
    }
}
