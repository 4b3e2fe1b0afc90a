/*
 * Dialog click handler for a playlist update dialog fragment, chosen by variant: variant 0
 * dismisses the fragment, and variant 1 collapses its edit bottom sheet when that sheet is hidden.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.playlist.createupdate.PlaylistUpdateDialogFragment;

import app.playlist.databinding.PlaylistEditBinding;

import app.playlist.ui.PlaylistViewsKt;

public final class BottomSheetDialogClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Object owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                PlaylistEditBinding binding = androidx.databinding.DataBindingUtil.getBinding(((PlaylistUpdateDialogFragment) this.owner).requireView());
                // Fails fast if no data binding is attached to the fragment's view, before
                // BottomSheetBehavior.from can receive a null view.
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                BottomSheetBehavior from = BottomSheetBehavior.from(binding.bottomSheet);
                PlaylistViewsKt.toCollapsedIfHidden(from);
                return;
            }
            // Any variant other than 0 or 1 throws.
            throw null;
        }
        ((PlaylistUpdateDialogFragment) this.owner).dismiss();
    }

    public BottomSheetDialogClickListener(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }
}
