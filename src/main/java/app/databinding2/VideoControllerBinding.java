/*
 * Binds the video player controller layout: 71 view slots, one included layout and a single
 * variable, the click listener. The constructor hands most slots to PlayerControlsBinding, keeps
 * the root and the controller frame itself, and attaches the included binding as a child. Bit 1 is
 * raised by the included binding through onFieldChange, bit 2 by setClickListener and bit 4 by
 * invalidateAll. executeBindings applies the listener and then always runs the included binding's
 * own pass. invalidateAll, hasPendingBindings and setLifecycleOwner forward to videoItem without a
 * null check, so it must be set once construction finishes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.mediarouter.app.MediaRouteButton;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.widget.TouchOwnerFrameLayout;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.FixDefaultTimeBar;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.thumbnail.SeekThumbnailView;

public class VideoControllerBinding extends PlayerControlsBinding {

    /**
     * Describes one include: view slot 1 contains layout_player_permission, whose binding is
     * placed in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots 4 through 70; slots 0 to 3 are the root, the controller frame, the
     * image view passed second to the base constructor and the include.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final RelativeLayout rootLayout;
    public final FrameLayout controllerFrame;
    /**
     * Dirty bits: 1 the included binding reported a change, 2 clickListener, 4 everything.
     */
    public long mDirtyFlags;

    static {
        // The 71 must match the slot count given to mapBindings in the constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(71);
        // Arguments are the parent view's slot (1), the layout name, the target slot (3) and the
        // layout resource, so mapBindings puts the include's binding in slot 3.
        INCLUDES.setIncludes(1, new String[]{"layout_player_permission"}, new int[]{3}, new int[]{R.layout.layout_player_permission});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.video_controller_thumbnail, 4);
        VIEWS_WITH_IDS.put(R.id.top_anchor, 5);
        VIEWS_WITH_IDS.put(R.id.video_controller_comment, 6);
        VIEWS_WITH_IDS.put(R.id.video_controller_comment_text, 7);
        VIEWS_WITH_IDS.put(R.id.video_controller_comment_finish, 8);
        VIEWS_WITH_IDS.put(R.id.video_controller_comment_close, 9);
        VIEWS_WITH_IDS.put(R.id.video_controller_chat_layout, 10);
        VIEWS_WITH_IDS.put(R.id.video_controller_chat, 11);
        VIEWS_WITH_IDS.put(R.id.video_controller_chat_end_margin, 12);
        VIEWS_WITH_IDS.put(R.id.video_controller_chat_top_margin, 13);
        VIEWS_WITH_IDS.put(R.id.video_controller_chat_button_layout, 14);
        VIEWS_WITH_IDS.put(R.id.video_controller_chat_yell, 15);
        VIEWS_WITH_IDS.put(R.id.video_controller_chat_stamp, 16);
        VIEWS_WITH_IDS.put(R.id.video_controller_chat_input, 17);
        VIEWS_WITH_IDS.put(R.id.video_controller_layout, 18);
        VIEWS_WITH_IDS.put(R.id.video_controller_next_movie_layout, 19);
        VIEWS_WITH_IDS.put(R.id.video_controller_next_movie, 20);
        VIEWS_WITH_IDS.put(R.id.video_controller_next_movie_image, 21);
        VIEWS_WITH_IDS.put(R.id.video_controller_next_movie_text, 22);
        VIEWS_WITH_IDS.put(R.id.video_controller_top_shadow, 23);
        VIEWS_WITH_IDS.put(R.id.video_controller_bottom_shadow_anchor, 24);
        VIEWS_WITH_IDS.put(R.id.video_controller_bottom_shadow, 25);
        VIEWS_WITH_IDS.put(R.id.video_controller_background, 26);
        VIEWS_WITH_IDS.put(R.id.video_controller_top_text, 27);
        VIEWS_WITH_IDS.put(R.id.video_controller_top_layout, 28);
        VIEWS_WITH_IDS.put(R.id.video_controller_prev_2, 29);
        VIEWS_WITH_IDS.put(R.id.video_controller_next_2, 30);
        VIEWS_WITH_IDS.put(R.id.video_controller_back, 31);
        VIEWS_WITH_IDS.put(R.id.video_controller_user_layout, 32);
        VIEWS_WITH_IDS.put(R.id.video_controller_user_icon, 33);
        VIEWS_WITH_IDS.put(R.id.video_controller_user_name, 34);
        VIEWS_WITH_IDS.put(R.id.video_controller_cast, 35);
        VIEWS_WITH_IDS.put(R.id.video_controller_floating, 36);
        VIEWS_WITH_IDS.put(R.id.video_controller_playback_rate, 37);
        VIEWS_WITH_IDS.put(R.id.video_controller_rotation, 38);
        VIEWS_WITH_IDS.put(R.id.video_controller_quality_setting, 39);
        VIEWS_WITH_IDS.put(R.id.video_controller_quality_setting_hd_icon, 40);
        VIEWS_WITH_IDS.put(R.id.video_controller_bottom_layout, 41);
        VIEWS_WITH_IDS.put(R.id.video_controller_play_layout, 42);
        VIEWS_WITH_IDS.put(R.id.video_controller_play, 43);
        VIEWS_WITH_IDS.put(R.id.video_controller_screen_off_loading, 44);
        VIEWS_WITH_IDS.put(R.id.video_controller_live_time_layout, 45);
        VIEWS_WITH_IDS.put(R.id.video_controller_live_viewer_count, 46);
        VIEWS_WITH_IDS.put(R.id.video_controller_live_current_time, 47);
        VIEWS_WITH_IDS.put(R.id.video_controller_current_time, 48);
        VIEWS_WITH_IDS.put(R.id.video_controller_time_bar, 49);
        VIEWS_WITH_IDS.put(R.id.video_controller_dvr_chat, 50);
        VIEWS_WITH_IDS.put(R.id.video_controller_capture, 51);
        VIEWS_WITH_IDS.put(R.id.video_controller_dvr, 52);
        VIEWS_WITH_IDS.put(R.id.video_controller_total_time, 53);
        VIEWS_WITH_IDS.put(R.id.video_controller_change_screen_size, 54);
        VIEWS_WITH_IDS.put(R.id.video_controller_time_bar_bottom, 55);
        VIEWS_WITH_IDS.put(R.id.video_controller_bottom_screen_off_margin, 56);
        VIEWS_WITH_IDS.put(R.id.video_controller_bottom_anchor, 57);
        VIEWS_WITH_IDS.put(R.id.video_controller_prev, 58);
        VIEWS_WITH_IDS.put(R.id.video_controller_right_anchor, 59);
        VIEWS_WITH_IDS.put(R.id.video_controller_next, 60);
        VIEWS_WITH_IDS.put(R.id.video_controller_seek_thumbnail, 61);
        VIEWS_WITH_IDS.put(R.id.video_controller_recommend_container, 62);
        VIEWS_WITH_IDS.put(R.id.video_controller_curtain, 63);
        VIEWS_WITH_IDS.put(R.id.video_controller_quality_setting_2, 64);
        VIEWS_WITH_IDS.put(R.id.video_controller_quality_setting_hd_icon_2, 65);
        VIEWS_WITH_IDS.put(R.id.video_controller_loading, 66);
        VIEWS_WITH_IDS.put(R.id.video_controller_error, 67);
        VIEWS_WITH_IDS.put(R.id.video_controller_error_back, 68);
        VIEWS_WITH_IDS.put(R.id.video_controller_container, 69);
        VIEWS_WITH_IDS.put(R.id.video_controller_bottom_margin, 70);
    }

    public VideoControllerBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Fills 71 slots from the root view using INCLUDES and VIEWS_WITH_IDS; the private
        // constructor then casts each slot to the type the base constructor expects at that
        // position.
        this(component, root, ViewDataBinding.mapBindings(component, root, 71, INCLUDES, VIEWS_WITH_IDS));
    }

    private VideoControllerBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        // The 1 is the number of local fields tracked, matching the single id 0 that onFieldChange
        // handles. The slots are passed in the base constructor's parameter order, not in slot
        // order, so a change to either list must be matched in the other or a cast will fail.
        super(component, root, 1,
                (VideoItemBinding) objects[3],
                (ImageView) objects[2],
                (View) objects[5],
                (ImageView) objects[31],
                (View) objects[26],
                (View) objects[57],
                (LinearLayout) objects[41],
                (View) objects[70],
                (View) objects[56],
                (View) objects[25],
                (View) objects[24],
                (ImageView) objects[51],
                (MediaRouteButton) objects[35],
                (ImageView) objects[54],
                (RelativeLayout) objects[11],
                (LinearLayout) objects[14],
                (View) objects[12],
                (ImageView) objects[17],
                (ConstraintLayout) objects[10],
                (ImageView) objects[16],
                (View) objects[13],
                (ImageView) objects[15],
                (FrameLayout) objects[6],
                (ImageView) objects[9],
                (TextView) objects[8],
                (TextView) objects[7],
                (FragmentContainerView) objects[69],
                (TextView) objects[48],
                (TouchOwnerFrameLayout) objects[63],
                (ImageView) objects[52],
                (TextView) objects[50],
                (TouchOwnerFrameLayout) objects[67],
                (ImageView) objects[68],
                (ImageView) objects[36],
                (RelativeLayout) objects[18],
                (TextView) objects[47],
                (LinearLayout) objects[45],
                (TextView) objects[46],
                (FrameLayout) objects[66],
                (ImageView) objects[60],
                (ImageView) objects[30],
                (LinearLayout) objects[20],
                (ImageView) objects[21],
                (FrameLayout) objects[19],
                (TextView) objects[22],
                (ImageView) objects[43],
                (FrameLayout) objects[42],
                (TextView) objects[37],
                (ImageView) objects[58],
                (ImageView) objects[29],
                (FrameLayout) objects[39],
                (FrameLayout) objects[64],
                (TextView) objects[40],
                (TextView) objects[65],
                (FragmentContainerView) objects[62],
                (View) objects[59],
                (ImageView) objects[38],
                (ProgressBar) objects[44],
                (SeekThumbnailView) objects[61],
                (ImageView) objects[4],
                (FixDefaultTimeBar) objects[49],
                (FixDefaultTimeBar) objects[55],
                (LinearLayout) objects[28],
                (View) objects[23],
                (TextView) objects[27],
                (TextView) objects[53],
                (ImageView) objects[33],
                (LinearLayout) objects[32],
                (TextView) objects[34]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.controllerFrame = (FrameLayout) objects[1];
        this.controllerFrame.setTag(null);
        // link the included permission layout back to this binding
        ViewDataBinding permission = this.videoItem;
        if (permission != null) {
            // setContainedBinding makes this binding the include's parent, so rebind requests from
            // the include go through this binding.
            setContainedBinding(permission);
        }
        // Clears the tag on the view that later receives the click listener.
        this.imageView.setTag(null);
        // Stores the binding on the root view so it can be looked up from that view.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 4 and invalidates the include as well, replacing the -1 written above.
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Locked so that a concurrent executeBindings either sees this bit or leaves it set for
        // the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener listener = clickListener;
        // 6 is 4|2: the listener is reattached on a new listener or a full rebind, through the
        // app's setOnSafeClickListener. Example: a change from the include sets only bit 1, and 1
        // & 6 is 0, so only the include is rebound below.
        if ((dirtyFlags & 6L) != 0L) {
            AppExtensionsKt.setOnSafeClickListener(this.imageView, listener);
        }
        // Runs the include's pending bindings on every pass, whatever bits were set here, so the
        // include is updated together with its parent.
        executeBindingsOn(videoItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so callers waiting on this binding
        // also wait for the include.
        if (videoItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // Invalidates the include too, so a full rebind here also rewrites the include's views.
        videoItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the included binding; any other id returns false.
                return onChangePermissionLayout(((VideoItemBinding) object), fieldId);
            }
        }
        return false;
    }

    private boolean onChangePermissionLayout(VideoItemBinding layout, int localFieldId) {
        // Only fieldId 0 sets bit 1 and returns true, which lets the base class schedule a rebind;
        // any other field id is ignored.
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include, so both bindings observe with one lifecycle.
        videoItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean flag = true;
        // 19 is the id setClickListener notifies with; any other id returns false.
        if (19 == variableId) {
            setClickListener((View.OnClickListener) object);
        } else {
            flag = false;
        }
        return flag;
    }
}
