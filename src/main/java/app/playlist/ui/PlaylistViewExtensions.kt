/*
 * Gives Kotlin callers receiver-style forms of the playlist view helpers. Every function forwards
 * its arguments unchanged, receiver first, to PlaylistViewsKt and returns what that helper
 * returns. The JvmName annotation sets the class name under which Java sees these functions.
 */
@file:JvmName("PlaylistViewExtensions")

package app.playlist.ui

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import app.feature.playlist.manage.DialogCallback
import app.feature.playlist.manage.PlaylistManageViewModel
import app.playlist.createupdate.PlaylistCreateViewModel
import app.playlist.databinding.ListBinding
import app.playlist.databinding.PlaylistEditBinding
import app.playlist.databinding.SaveFormBinding
import app.playlist.detail.ui.PlaylistDetailViewModel
import app.playlist.manage.bind.PlaylistManageListener
import app.playlist2.PlaylistWithSpecified
import com.airbnb.epoxy.EpoxyController
import com.google.android.material.bottomsheet.BottomSheetBehavior

// The Kotlin call forms (receivers, named arguments) of the helpers in PlaylistViewsKt.

fun EpoxyController.buildPlaylistCheckboxModels(
    list: List<PlaylistWithSpecified>, resources: Resources, id: String, listener: PlaylistManageListener
) = PlaylistViewsKt.buildPlaylistCheckboxModels(this, list, resources, id, listener)

/**
 * The ItemTouchHelper comes back to the caller; this function keeps no reference to it.
 */
fun ListBinding.setupPlaylistDragging(
    lifecycleOwner: LifecycleOwner, viewModel: PlaylistDetailViewModel, controller: EpoxyController
): ItemTouchHelper = PlaylistViewsKt.setupPlaylistDragging(this, lifecycleOwner, viewModel, controller)

fun PlaylistEditBinding.setupPlaylistSelection(
    activity: Activity, viewModel: PlaylistCreateViewModel, lifecycleOwner: LifecycleOwner
) = PlaylistViewsKt.setupPlaylistSelection(this, activity, viewModel, lifecycleOwner)

/**
 * This one is not an extension: the binding is the first argument, and a null navigator is passed
 * through as null.
 */
fun setupBottomSheet(
    binding: SaveFormBinding, viewModel: PlaylistManageViewModel, navigator: DialogCallback?,
    activity: Activity, owner: LifecycleOwner
) = PlaylistViewsKt.setupBottomSheet(binding, viewModel, navigator, activity, owner)

fun Dialog.setupFullScreen() = PlaylistViewsKt.setupFullScreen(this)

/**
 * This function and setupFullScreen take nothing besides their receiver.
 */
fun BottomSheetBehavior<*>.toCollapsedIfHidden() = PlaylistViewsKt.toCollapsedIfHidden(this)
