/*
 * Binds a dialog card that asks the user to follow every channel in a cast list, with a close
 * button and a follow-all button supplied by two included button layouts. Setters and change
 * callbacks record what changed as bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, updates only the views they touch, then runs the included bindings.
 * Clicks from both buttons return through onItemClick with an id, which either dismisses the
 * dialog or starts a follow-all coroutine. Until a view model is set, the message, the loading
 * view and the clicks have nothing to act on.
 */
package app.ui.binding3;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.List;

import app.base.AppExtensionsKt;
import app.share.kit.DimensionUtils;
import app.channel.model.Channel;
import app.channel.model.Followee;
import app.chat.model.VideoItem;
import app.movie.castfollow.CastFollowViewModel;
import app.movie.castfollow.FollowAllContinuation;
import app.ui.listeners2.ClickHandler;
import app.util.BindingHelper;
import app.util.CoroutineScopeProvider;
import app.util.DrawableResolver;
import jp.co.bravolix.openrecviewapp.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class FollowAllBinding extends CastFollowDialogBinding implements ClickHandler.ActionHandler {

    /**
     * Layout indexes 3 and 4 each include a layout_button whose binding lands at index 6 and 7;
     * the views at 5 and 8 are found by id rather than by tag.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final CardView cardView;
    public final ConstraintLayout constraintLayout;
    public final View.OnClickListener followAllListener;
    public final View.OnClickListener closeListener;
    /**
     * Bits: 1 and 2 mean an included button changed, 4 the loading LiveData changed, 8 a new view
     * model, 16 a full rebind. The -1 set in the constructor is replaced by 16 when invalidateAll
     * runs.
     */
    public long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3, new String[]{"layout_button"}, new int[]{6}, new int[]{R.layout.layout_button});
        sIncludes.setIncludes(4, new String[]{"layout_button"}, new int[]{7}, new int[]{R.layout.layout_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    public FollowAllBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree once and fills a 9-slot array indexed as in
        // sIncludes and sViewsWithIds; the private constructor then casts each slot.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private FollowAllBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArr) {
        super(dataBindingComponent, view, 3, (LayoutButtonBinding) objectArr[6], (FrameLayout) objectArr[3], (View) objectArr[5], (LayoutButtonBinding) objectArr[7], (FrameLayout) objectArr[4], (EpoxyRecyclerView) objectArr[8], (TextView) objectArr[2]);
        this.dirtyFlags = -1;
        // Registering the included binding routes its rebind requests through this binding.
        setContainedBinding(this.toolbarView);
        this.contentFrame.setTag(null);
        this.cardView = (CardView) objectArr[0];
        this.cardView.setTag(null);
        this.constraintLayout = (ConstraintLayout) objectArr[1];
        this.constraintLayout.setTag(null);
        setContainedBinding(this.bottomBar);
        this.footerFrame.setTag(null);
        this.emptyText.setTag(null);
        // Tagging the root lets the library find this binding again from the view.
        view.setTag(R.id.dataBinding, this);
        // These ids are what onItemClick receives: 2 for follow-all, 1 for close.
        this.followAllListener = new ClickHandler(this, 2);
        this.closeListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(CastFollowViewModel castFollowViewModel) {
        this.viewModel = castFollowViewModel;
        synchronized (this) {
            // Bit 8 makes the next pass rebuild the message and re-register the loading LiveData,
            // but it leaves the constant button setup alone.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    // Click ids: 1 closes the dialog, 2 follows every listed channel.
    @Override
    public final void onItemClick(int i, View view) {
        CastFollowViewModel castFollowViewModel;
        boolean z = true;
        if (i != 1) {
            // A null view model, or a channel list whose value is still null, makes this click do
            // nothing.
            if (i == 2 && (castFollowViewModel = this.viewModel) != null) {
                List<app.channel.model.Followee> list = castFollowViewModel.getLiveChannels().getValue();
                if (list != null) {
                    // The follow work is launched in the scope returned for the view model and
                    // receives the list value read at click time.
                    BuildersKt.launch(CoroutineScopeProvider.getCoroutineScope(castFollowViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowAllContinuation(castFollowViewModel, list, null));
                    return;
                }
                return;
            }
            return;
        }
        CastFollowViewModel castFollowViewModel2 = this.viewModel;
        if (castFollowViewModel2 == null) {
            z = false;
        }
        if (z) {
            // Setting the dismiss event, with a null value, is the only effect of a close click;
            // nothing happens while no view model is set.
            castFollowViewModel2.getDismissEvent().setValue(null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending if it has unapplied bits of its own or if either included
            // button still has some.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarView.hasPendingBindings()) {
            return true;
        }
        if (this.bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 instead of OR-ing replaces any partial bits. Because 16 is inside both
            // masks 24 and 28, every block in executeBindings runs.
            this.dirtyFlags = 16;
        }
        // The included bindings are invalidated too, so executeBindingsOn redoes their views as
        // well.
        this.toolbarView.invalidateAll();
        this.bottomBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field id 2 is the loading LiveData registered in executeBindings, and ids 0 and 1 go to
        // the two button handlers. Any other id is ignored.
        if (i == 0) {
            return onChangeCloseButton((LayoutButtonBinding) obj, i2);
        }
        if (i == 1) {
            return onChangeFollowAllButton((LayoutButtonBinding) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeViewModelLoading((LiveData) obj, i2);
    }

    /**
     * Each of these handlers accepts only change id 0 and sets one dirty bit; returning true tells
     * the library that a rebind is needed.
     */
    private boolean onChangeCloseButton(LayoutButtonBinding layoutButtonBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFollowAllButton(LayoutButtonBinding layoutButtonBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so any LiveData they observe follows this
        // lifecycle.
        this.toolbarView.setLifecycleOwner(lifecycleOwner);
        this.bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        // Only variable id 155 is accepted here, and it is routed to setViewModel; any other id
        // returns false.
        if (155 != i) {
            z = false;
        } else {
            setViewModel((CastFollowViewModel) obj);
        }
        return z;
    }

    @Override
    public void executeBindings() {
        long j;
        String string;
        boolean z;
        synchronized (this) {
            // The bits are read and cleared together under the lock, so a setter that runs during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CastFollowViewModel castFollowViewModel = this.viewModel;
        // Example: after setViewModel alone, j is 8. Both 8 & 28 and 8 & 24 are non-zero, so the
        // message and the loading state are rebuilt, while 8 & 16 is 0 and the button setup is
        // skipped. A loading change alone gives j = 4, which matches 28 but not 24.
        if ((j & 28) != 0) {
            if ((j & 24) != 0) {
                // A missing view model, current chapter or channel leaves the nickname argument
                // null, and the string is still formatted.
                VideoItem currentChapter = castFollowViewModel != null ? castFollowViewModel.getMovieSharedViewModel().getCurrentChapter() : null;
                Resources resources = this.emptyText.getResources();
                int i = R.string.message_confirm_cast_follow_all;
                Object[] objArr = new Object[1];
                Channel channel = currentChapter != null ? currentChapter.getChannel() : null;
                objArr[0] = channel != null ? channel.getNickname() : null;
                string = resources.getString(i, objArr);
            } else {
                string = null;
            }
            LiveData liveData = castFollowViewModel != null ? castFollowViewModel.getLoading() : null;
            // Registering under id 2 on each pass keeps the observer on the current view model's
            // LiveData, so its changes come back as bit 4.
            updateLiveDataRegistration(2, liveData);
            // A null LiveData or a null value unboxes to false.
            z = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            string = null;
            z = false;
        }
        // Constant button attributes, applied only after invalidateAll().
        if ((j & 16) != 0) {
            this.toolbarView.setBackgroundDrawable(DrawableResolver.getDrawable(getRoot().getContext(), R.drawable.rounded_conner_accent_frame_button));
            this.toolbarView.setAlphaValue(DimensionUtils.dpToPx(36));
            this.toolbarView.setOnClickListener(this.closeListener);
            this.toolbarView.setText(getRoot().getResources().getString(R.string.close));
            this.toolbarView.setTextColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.accent_txt));
            this.toolbarView.setTextSizePx(DimensionUtils.spToPx(14));
            this.toolbarView.setEnabledFlag(Boolean.TRUE);
            AppExtensionsKt.setTouchDisabled(this.divider, true);
            this.bottomBar.setBackgroundDrawable(DrawableResolver.getDrawable(getRoot().getContext(), R.drawable.rounded_conner_accent_button));
            this.bottomBar.setAlphaValue(DimensionUtils.dpToPx(36));
            this.bottomBar.setOnClickListener(this.followAllListener);
            this.bottomBar.setText(getRoot().getResources().getString(R.string.follow_all));
            this.bottomBar.setTextColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.button_txt));
            this.bottomBar.setTextSizePx(DimensionUtils.spToPx(14));
            this.bottomBar.setEnabledFlag(Boolean.TRUE);
        }
        if ((j & 28) != 0) {
            // The loading view is shown while loading is true and is gone otherwise.
            AppExtensionsKt.setVisibleGone(this.divider, z);
        }
        if ((j & 24) != 0) {
            BindingHelper.setText(this.emptyText, string);
        }
        // The included buttons apply their own pending values, including those set just above, in
        // this same pass.
        executeBindingsOn(this.toolbarView);
        executeBindingsOn(this.bottomBar);
    }
}
