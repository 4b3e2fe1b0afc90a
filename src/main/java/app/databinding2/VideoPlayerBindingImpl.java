/*
 * Binds the video player layout: it finds 47 views, exposes the background, the loading indicator
 * and the content container, and drives the content container from one Boolean variable.
 * setVisible() and setVariable() store the value, set bit 0x1 and request a rebind, while
 * invalidateAll() sets the full-rebind bit 0x2. executeBindings() takes and clears the flags under
 * the lock and passes the negated visibility to setVisibleGone() whenever either bit is set. It
 * applies system window padding to the content only on a full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.GuestChatView;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.FixTabLayout;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.FixViewPager;
import me.grantland.widget.AutofitTextView;

public class VideoPlayerBindingImpl extends VideoPlayerBinding {

    /**
     * Slots 2 to 46 are found by view id. Slot 0 (the root background) and slot 1 (the content
     * container) are found by binding tag, which is why only those two have their tags cleared.
     * Each slot must match the index the constructor casts to its parameter type.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.video_player_background, 2);
        viewIdMap.put(R.id.video_player_content, 3);
        viewIdMap.put(R.id.video_player_view_pager, 4);
        viewIdMap.put(R.id.video_player_toast, 5);
        viewIdMap.put(R.id.video_player_tab_layout, 6);
        viewIdMap.put(R.id.video_player_layout_input_anchor, 7);
        viewIdMap.put(R.id.video_player_guest_chat_layout, 8);
        viewIdMap.put(R.id.video_player_layout_input, 9);
        viewIdMap.put(R.id.video_player_input_left_margin_1, 10);
        viewIdMap.put(R.id.video_player_input_left_icon, 11);
        viewIdMap.put(R.id.video_player_edit_input, 12);
        viewIdMap.put(R.id.video_player_guest_chat, 13);
        viewIdMap.put(R.id.video_player_yell, 14);
        viewIdMap.put(R.id.video_player_stamp, 15);
        viewIdMap.put(R.id.video_player_moderator_chat, 16);
        viewIdMap.put(R.id.video_player_option, 17);
        viewIdMap.put(R.id.video_player_input_send, 18);
        viewIdMap.put(R.id.video_player_right_anchor, 19);
        viewIdMap.put(R.id.video_player_input_description, 20);
        viewIdMap.put(R.id.video_player_input_line, 21);
        viewIdMap.put(R.id.video_player_input_dvr_chat, 22);
        viewIdMap.put(R.id.video_player_input_yell_layout, 23);
        viewIdMap.put(R.id.video_player_input_yell_line, 24);
        viewIdMap.put(R.id.video_player_input_yell_close, 25);
        viewIdMap.put(R.id.video_player_input_yell_icon_layout, 26);
        viewIdMap.put(R.id.video_player_input_yell_icon, 27);
        viewIdMap.put(R.id.video_player_input_yell_to_user, 28);
        viewIdMap.put(R.id.video_player_input_yell_text, 29);
        viewIdMap.put(R.id.video_player_yell_reply, 30);
        viewIdMap.put(R.id.video_player_yell_reply_icon, 31);
        viewIdMap.put(R.id.video_player_yell_reply_title, 32);
        viewIdMap.put(R.id.video_player_yell_reply_message, 33);
        viewIdMap.put(R.id.video_player_yell_reply_hukidashi, 34);
        viewIdMap.put(R.id.video_player_content_container, 35);
        viewIdMap.put(R.id.content_loading, 36);
        viewIdMap.put(R.id.video_player_video, 37);
        viewIdMap.put(R.id.video_player_capture, 38);
        viewIdMap.put(R.id.video_player_capture_thumbnail, 39);
        viewIdMap.put(R.id.video_player_capture_saving, 40);
        viewIdMap.put(R.id.video_player_capture_done, 41);
        viewIdMap.put(R.id.video_player_capture_edit, 42);
        viewIdMap.put(R.id.video_player_capture_tip, 43);
        viewIdMap.put(R.id.video_player_capture_tip_text, 44);
        viewIdMap.put(R.id.video_player_capture_close, 45);
        viewIdMap.put(R.id.video_player_keyboard_area, 46);
    }
    // Bit 0x1 marks the visibility variable as changed; 0x2 rebinds all.
    public long dirtyFlags;

    public VideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 47 is the array length, one more than the highest slot in viewIdMap (46).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, null, viewIdMap));
    }

    private VideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Casts fail with ClassCastException if a view in the layout is not of the type its slot
        // expects.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[0],
                (ProgressBar) bindings[36],
                (CoordinatorLayout) bindings[1],
                (View) bindings[2],
                (RelativeLayout) bindings[38],
                (ImageView) bindings[45],
                (LinearLayout) bindings[41],
                (TextView) bindings[42],
                (LinearLayout) bindings[40],
                (ImageView) bindings[39],
                (LinearLayout) bindings[43],
                (TextView) bindings[44],
                (RelativeLayout) bindings[3],
                (FrameLayout) bindings[35],
                (EditText) bindings[12],
                (ImageView) bindings[13],
                (GuestChatView) bindings[8],
                (TextView) bindings[20],
                (TextView) bindings[22],
                (ImageView) bindings[11],
                (View) bindings[10],
                (View) bindings[21],
                (TextView) bindings[18],
                (ImageView) bindings[25],
                (ImageView) bindings[27],
                (RelativeLayout) bindings[26],
                (RelativeLayout) bindings[23],
                (View) bindings[24],
                (TextView) bindings[29],
                (ImageView) bindings[28],
                (FragmentContainerView) bindings[46],
                (RelativeLayout) bindings[9],
                (View) bindings[7],
                (ImageView) bindings[16],
                (ImageView) bindings[17],
                (View) bindings[19],
                (ImageView) bindings[15],
                (FixTabLayout) bindings[6],
                (AutofitTextView) bindings[5],
                (VideoPlayerView) bindings[37],
                (FixViewPager) bindings[4],
                (ImageView) bindings[14],
                (LinearLayout) bindings[30],
                (ImageView) bindings[34],
                (ImageView) bindings[31],
                (TextView) bindings[33],
                (TextView) bindings[32]
                );
        // All bits set, so hasPendingBindings() reports pending work until invalidateAll() replaces the flags with 0x2.
        this.dirtyFlags = -1L;
        this.background.setTag(null);
        this.content.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this instance.
        root.setTag(R.id.dataBinding, this);
        // Leaves only the full-rebind bit 0x2, so the first executeBindings() applies both the visibility and
        // the padding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked for the same reason as the setters: the long is read as one consistent value.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setVisible(Boolean visible) {
        // Stored before the bit is set, so the executeBindings() pass that the bit triggers reads
        // the new value.
        this.mVisible = visible;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // 54 is the same id that setVariable() dispatches on, so both entry points report the same variable.
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping a pending 0x1; the full-rebind bit already
                // covers the visibility binding.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (local field count 0), so there is nothing to
        // handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the flags are taken, so a value written by setVisible() just before is used
        // in this pass.
        Boolean visible = mVisible;
        // Stays false unless a bit in 0x3 is set; the same mask guards its use below.
        boolean visibleBoolean = false;

        // 0x3 is the visibility bit (0x1) or the full rebind (0x2). Content receives the negation
        // of what safeUnbox() returns for mVisible.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setVisible(true) unboxes to true and passes false; setVisible(false) or a
            // null mVisible unboxes to false and passes true.
            visibleBoolean = !ViewDataBinding.safeUnbox(visible);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            AppExtensionsKt.setVisibleGone(this.content, visibleBoolean);
        }
        // The padding is applied only on a full rebind, that is after construction or invalidateAll(), and not
        // on each visibility change.
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after setVisible() alone the flags are 0x1, so 0x1 & 0x2 is 0 and this call
            // is skipped; after construction they are 0x2 and it runs.
            AppExtensionsKt.applySystemWindowsPadding(this.content, false, false, false, true);
        }
    }
}
