/*
 * Dialog click handler whose action is chosen by an integer variant fixed at construction, with
 * the owner being a playlist creation fragment in both handled cases. Variant 1 brings the
 * fragment's edit bottom sheet back to collapsed when it is hidden. Variant 0 looks for a cancel
 * callback and notifies it if one is found.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.base.BaseDataBindingFragment;

import app.playlist.createupdate.PlaylistCreateFragment;

import app.playlist.databinding.PlaylistEditBinding;

import app.playlist.ui.PlaylistViewsKt;

/**
 * Variant and owner are set once by the constructor and never changed, so each instance always
 * takes the same branch.
 */
public final class BottomSheetCancelListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Object owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                BaseDataBindingFragment fragment = (PlaylistCreateFragment) this.owner;
                // The binding is looked up from the fragment's root view, so requireView throws if
                // the fragment has no view at the moment of the click.
                BottomSheetBehavior from = BottomSheetBehavior.from(((PlaylistEditBinding) androidx.databinding.DataBindingUtil.getBinding(fragment.requireView())).bottomSheet);
                PlaylistViewsKt.toCollapsedIfHidden(from);
                return;
            }
            // Variants other than 0 and 1 throw a NullPointerException instead of acting.
            throw null;
        }
        // The cancel callback is taken from the parent fragment first, then from the host context.
        Fragment fragment = (PlaylistCreateFragment) this.owner;
        Fragment parentFragment = fragment.getParentFragment();
        // A parent that does not implement the callback is discarded so that the host context is
        // checked next.
        if (!(parentFragment instanceof PlaylistCreateFragment.PlaylistCreateCallback)) {
            parentFragment = null;
        }
        PlaylistCreateFragment.PlaylistCreateCallback playlistCreateCallback = (PlaylistCreateFragment.PlaylistCreateCallback) parentFragment;
        if (playlistCreateCallback == null) {
            Object context = fragment.getContext();
            if (!(context instanceof PlaylistCreateFragment.PlaylistCreateCallback)) {
                context = null;
            }
            playlistCreateCallback = (PlaylistCreateFragment.PlaylistCreateCallback) context;
        }
        // If neither the parent fragment nor the context implements the callback, the click has no
        // effect here.
        if (playlistCreateCallback != null) {
            playlistCreateCallback.onCancel();
        }
    }

    public BottomSheetCancelListener(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }
}
