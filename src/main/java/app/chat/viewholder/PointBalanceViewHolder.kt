/*
 * Chat row holder bound to the billing point balance layout, with a row item that carries a
 * PointItem alongside its view type.
 */
package app.chat.viewholder

import android.view.ViewGroup
import app.list.rows.RowItem
import app.ui.points.binding.PointBalanceBinding
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.legacy.network.model.PointItem

class PointBalanceViewHolder(parent: ViewGroup): BaseChatViewHolder<PointBalanceBinding>(parent, R.layout.model_billing_point_balance) {

    class PointBalanceItem (viewType: Int, val item: PointItem): RowItem(viewType)

}
