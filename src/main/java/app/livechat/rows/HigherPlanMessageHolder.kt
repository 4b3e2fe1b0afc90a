/*
 * A holder for the higher-plan notice row. It adds nothing to the base holder, and its item
 * carries only the plans text.
 */
package app.livechat.rows

import android.view.ViewGroup
import app.chat.viewholder.BaseChatViewHolder
import app.databinding2.MessageBindingBase
import app.list.rows.RowItem
import jp.co.bravolix.openrecviewapp.R

class HigherPlanMessageHolder(parent: ViewGroup): BaseChatViewHolder<MessageBindingBase>(parent, R.layout.row_live_chat_higher_plan_message) {

    class HigherPlanMessageItem(viewType: Int, val plans: String): RowItem(viewType)
}
