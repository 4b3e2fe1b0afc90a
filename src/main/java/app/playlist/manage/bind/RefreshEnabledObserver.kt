/*
 * LiveData observer that enables or disables swipe-to-refresh on the list binding.
 */
package app.playlist.manage.bind

import androidx.lifecycle.Observer
import app.playlist.databinding.ListBinding

/**
 * Pull-to-refresh is off while the playlist is being reordered, so a refresh cannot replace the
 * list under the drag.
 */
internal class RefreshEnabledObserver<T : Boolean?>(private val binding: ListBinding) : Observer<T> {
    override fun onChanged(sorting: T) {
        // Only an exact true disables it; false and null keep refresh on.
        binding.swipeRefreshLayout.isEnabled = sorting != true
    }
}
