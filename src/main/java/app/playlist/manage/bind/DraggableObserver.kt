/*
 * LiveData observer that switches dragging of one bottom sheet on or off.
 */
package app.playlist.manage.bind

import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The save sheet can be dragged only while it has something to show.
 */
internal class DraggableObserver<T : Boolean?>(private val behavior: BottomSheetBehavior<*>) : Observer<T> {
    override fun onChanged(empty: T) {
        // Only an exact true turns dragging off; false and null both allow it.
        behavior.isDraggable = empty != true
    }
}
