/*
 * Click listener that passes its fixed sortType to onItemSelected on every click, without
 * dismissing or updating the dialog itself.
 */
package app.ui.discover

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.databinding.ContainerHeaderBinding

class SortItemClickListener<T : Comparable<T>>(
    key: Int,
    val sortType: T,
    inflater: LayoutInflater,
    b: ContainerHeaderBinding,
    context: Context,
    val onItemSelected: (T) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) = onItemSelected(sortType)
}
