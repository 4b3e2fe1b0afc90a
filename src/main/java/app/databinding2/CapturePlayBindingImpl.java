/*
 * Finds the views of the capture playback layout, stores this binding on the root, and on a full
 * rebind colours the tint button from a colour resource. Construction runs mapBindings once to
 * fill a 33-slot array, passes the slots to CapturePlayBinding, then calls invalidateAll(), which
 * sets dirtyFlags to 0x1 and asks for a rebind. executeBindings() later reads and clears
 * dirtyFlags under the lock and applies the colour only when bit 0x1 was set. No observable fields
 * are tracked, so onFieldChange() returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TintButtonView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.reaction.ReactionPaletteView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.reaction.ReactionView;

public class CapturePlayBindingImpl extends CapturePlayBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slots 0 and 1 have
     * no entry because the root and the tint button are found by their binding tags instead. Slot
     * numbers must match the indices the constructor casts, or a view lands in the wrong
     * parameter.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.capture_play_content_appbar, 2);
        viewIdMap.put(R.id.capture_play_title, 3);
        viewIdMap.put(R.id.capture_play_option, 4);
        viewIdMap.put(R.id.capture_play_game, 5);
        viewIdMap.put(R.id.capture_play_author, 6);
        viewIdMap.put(R.id.capture_play_time, 7);
        viewIdMap.put(R.id.capture_play_button_layout, 8);
        viewIdMap.put(R.id.capture_play_add_icon, 9);
        viewIdMap.put(R.id.capture_play_add_text, 10);
        viewIdMap.put(R.id.capture_play_twitter, 11);
        viewIdMap.put(R.id.capture_play_reaction_appeal_prent_layout, 12);
        viewIdMap.put(R.id.capture_play_reaction_appeal_layout, 13);
        viewIdMap.put(R.id.capture_play_reaction_appeal_icon, 14);
        viewIdMap.put(R.id.capture_play_reaction_appeal_text, 15);
        viewIdMap.put(R.id.capture_play_reactions, 16);
        viewIdMap.put(R.id.capture_play_reaction_palette_line, 17);
        viewIdMap.put(R.id.capture_play_reaction_palette, 18);
        viewIdMap.put(R.id.capture_play_scroll_content_container, 19);
        viewIdMap.put(R.id.capture_play_content_loading, 20);
        viewIdMap.put(R.id.capture_play_bottom_layout, 21);
        viewIdMap.put(R.id.capture_play_original_title, 22);
        viewIdMap.put(R.id.capture_play_original_user_name, 23);
        viewIdMap.put(R.id.capture_play_original_viewers, 24);
        viewIdMap.put(R.id.capture_play_original_play, 25);
        viewIdMap.put(R.id.capture_play_public_layout, 26);
        viewIdMap.put(R.id.capture_play_public_facebook, 27);
        viewIdMap.put(R.id.capture_play_public_twitter, 28);
        viewIdMap.put(R.id.capture_play_public_line, 29);
        viewIdMap.put(R.id.capture_play_public_other, 30);
        viewIdMap.put(R.id.capture_play_public_close, 31);
        viewIdMap.put(R.id.capture_play_content_curtain, 32);
    }
    public final FrameLayout rootLayout;
    // Bit 0x1 rebinds all.
    public long dirtyFlags;

    /**
     * The 33 passed to mapBindings is the array length; it must exceed the largest slot in
     * viewIdMap, which is 32.
     */
    public CapturePlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, viewIdMap));
    }

    private CapturePlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[9],
                (TintButtonView) bindings[1],
                (TextView) bindings[10],
                (TextView) bindings[6],
                (LinearLayout) bindings[21],
                (RelativeLayout) bindings[8],
                (AppBarLayout) bindings[2],
                (View) bindings[32],
                (LinearLayout) bindings[20],
                (TextView) bindings[5],
                (ImageView) bindings[4],
                (TextView) bindings[25],
                (TextView) bindings[22],
                (TextView) bindings[23],
                (TextView) bindings[24],
                (ImageView) bindings[31],
                (ImageView) bindings[27],
                (LinearLayout) bindings[26],
                (ImageView) bindings[29],
                (ImageView) bindings[30],
                (ImageView) bindings[28],
                (ImageView) bindings[14],
                (LinearLayout) bindings[13],
                (FrameLayout) bindings[12],
                (TextView) bindings[15],
                (ReactionPaletteView) bindings[18],
                (View) bindings[17],
                (ReactionView) bindings[16],
                (FragmentContainerView) bindings[19],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (ImageView) bindings[11]
                );
        // All bits set, so hasPendingBindings() reports pending work until invalidateAll() narrows the flags to 0x1.
        this.dirtyFlags = -1L;
        // Clears the binding tags by which mapBindings found these two views, once they have been
        // mapped.
        this.tintButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        root.setTag(R.id.dataBinding, this);
        // Sets the single bit 0x1, so the first executeBindings() applies the tint colour.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings() use, so the long is seen as
        // one whole value and not while it is being written.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind() asks ViewDataBinding to schedule a pass that
        // ends in executeBindings().
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor registered no observable fields (local field count 0), so
        // there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a bit set by another thread after
        // this point survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TintButtonView tintButton = this.tintButton;
            // Reads the colour resource through the button's context on each full rebind rather
            // than caching it.
            tintButton.setTintColor(ViewDataBinding.getColorFromResource(tintButton, R.color.alpha_02));
        }
    }
}
