package app.playlist.ui

import app.feature.playlist.manage.PlaylistManageViewModel

/**
 * Starts making a new playlist from the save sheet. Unsaved changes are confirmed first unless
 * skipChangedCheck is set (the confirmation's own call sets it).
 */
fun PlaylistManageViewModel.setSelected(skipChangedCheck: Boolean = false) = setPremiumOnly(skipChangedCheck)
