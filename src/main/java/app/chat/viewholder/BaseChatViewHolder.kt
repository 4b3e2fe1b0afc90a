/*
 * Base for chat row holders: it inflates the given layout without attaching it to the parent, then
 * binds the inflated view to a typed data binding.
 */
package app.chat.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.list.rows.BaseRowHolder

abstract class BaseChatViewHolder<T: ViewDataBinding>(parent: ViewGroup, layoutId: Int): BaseRowHolder(
    LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
) {
    /**
     * The !! throws during construction if the layout has no data binding, so every subclass
     * layout must be a data binding layout that matches T.
     */
    val binding : T = DataBindingUtil.bind(itemView)!!
}
