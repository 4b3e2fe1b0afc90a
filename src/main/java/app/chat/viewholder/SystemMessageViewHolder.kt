/*
 * Chat row holder for system messages: bind hands the whole item, including its mutable message
 * text, to the layout binding and sets the highlighted flag.
 */
package app.chat.viewholder

import android.view.ViewGroup
import app.databinding2.CommentBindingBase
import app.list.rows.RowItem
import jp.co.bravolix.openrecviewapp.R

class SystemMessageViewHolder(parent: ViewGroup): BaseChatViewHolder<CommentBindingBase>(parent, R.layout.row_live_chat_frame_system_message) {

    class SystemMessageItem (viewType: Int, var message: String): RowItem(viewType)

    fun bind(item: SystemMessageItem, highlighted: Boolean) {

        binding.setChatItem(item)
        binding.setHighlighted(highlighted)

    }
}
