/*
 * Binds a video item view: a VideoItem fills thumbnail, title, badges, counters and an included
 * channel-and-game layout, and a click listener goes on the root frame. setVariable stores the
 * listener (id 86, dirty bit 1) or the item (id 22, bit 2); invalidateAll sets bit 4 and also
 * invalidates the include. executeBindings snapshots and clears the bits, derives all display
 * values from the item, writes them to the views, and then runs the include so the channel and
 * game it was handed show in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.share.kit.DimensionUtils;
import app.channel.model.Channel;
import app.chat.model.VideoItem;
import app.game.model.Game2;
import app.model.membership.AccessLevel;
import app.ui.binding.CaptureBindingsKt;
import app.ui.support.MovieUtils;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.OnAirMovieBadgeView;

public class GameInfoBinding extends GameInfoBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The content layout at slot 1 hosts the channel-and-game include at slot 15; the three
        // padding guidelines are found by id at slots 16 to 18.
        sIncludes.setIncludes(1, new String[]{"layout_channel_and_game"}, new int[]{15}, new int[]{R.layout.layout_channel_and_game});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startPadding, 16);
        sViewsWithIds.put(R.id.topPadding, 17);
        sViewsWithIds.put(R.id.endPadding, 18);
    }

    public final ConstraintLayout contentLayout;
    public final ItemBaseBinding2 channelAndGameBinding;
    public final FrameLayout rootFrame;
    public long mDirtyFlags = -1L;

    public GameInfoBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private GameInfoBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots reach the base constructor in its parameter order, such as 3 tags, 13 badge, 6
        // time, 9 date, 2 thumbnail, 11 avatar, 12 status; guideline slots 18, 16 and 17 fill the
        // unstored parameters.
        super(dataBindingComponent, view, 0, (FlexboxLayout) objArr[3], (TextView) objArr[13], (TextView) objArr[6], (TextView) objArr[9], (Guideline) objArr[18], (TextView) objArr[7], (TextView) objArr[8], (ImageView) objArr[2], (TextView) objArr[10], (OnAirMovieBadgeView) objArr[5], (TextView) objArr[4], (Guideline) objArr[16], (TextView) objArr[14], (Guideline) objArr[17], (ImageView) objArr[11], (TextView) objArr[12]);
        this.tagsLayout.setTag(null);
        this.badgeText.setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        this.rootFrame = (FrameLayout) objArr[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (ConstraintLayout) objArr[1];
        this.contentLayout.setTag(null);
        this.channelAndGameBinding = (ItemBaseBinding2) objArr[15];
        // Registering the include as contained routes its rebind requests through this binding.
        if (this.channelAndGameBinding != null) {
            setContainedBinding(this.channelAndGameBinding);
        }
        this.genreText.setTag(null);
        this.nameText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.subtitleText.setTag(null);
        this.liveBadgeView.setTag(null);
        this.categoryText.setTag(null);
        this.descriptionText.setTag(null);
        this.avatarImage.setTag(null);
        this.statusText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mClickListener;
        VideoItem videoItem = this.mItem;
        // Masks pair a variable's bit with the full-refresh bit 4: 5 for the click listener, 6 for
        // the item. Setting only a new item gives a snapshot of 2, so j2 is nonzero, j3 is zero
        // and the listener is not reattached.
        long j3 = j & 5;
        long j2 = j & 6;
        Game2 game;
        String title;
        String thumbnailUrl;
        long totalViews;
        boolean hasGenre;
        boolean memberOnlyTrial;
        boolean isComingUp;
        Channel channel;
        boolean isPlayableMovie;
        if (j2 != 0) {
            AccessLevel rating;
            if (videoItem != null) {
                game = videoItem.getGame();
                title = videoItem.getTitle();
                thumbnailUrl = videoItem.getThumbnailUrl();
                totalViews = videoItem.getTotalViews();
                rating = videoItem.getRating();
                // Coming-up status depends on the item's concrete type, and genre presence only on
                // whether the item has a game.
                isComingUp = videoItem instanceof VideoItem.ComingUp;
                channel = videoItem.getChannel();
                hasGenre = videoItem.getGame() != null;
            } else {
                // A null item yields zero views, null texts and false flags, but isPlayableMovie
                // is still called with the null item.
                totalViews = 0;
                game = null;
                title = null;
                isComingUp = false;
                thumbnailUrl = null;
                rating = null;
                channel = null;
                hasGenre = false;
            }
            isPlayableMovie = MovieUtils.isPlayableMovie(videoItem);
            if (rating != null) {
                memberOnlyTrial = rating.isMemberOnlyTrial();
            } else {
                memberOnlyTrial = false;
            }
        } else {
            totalViews = 0;
            game = null;
            title = null;
            isPlayableMovie = false;
            channel = null;
            thumbnailUrl = null;
            memberOnlyTrial = false;
            isComingUp = false;
            hasGenre = false;
        }
        // The DimensionUtils.dpToPx(4) divider is applied only on a full refresh, because it never
        // depends on the item.
        if ((j & 4) != 0) {
            AppExtensionsKt.setDividerSize(this.tagsLayout, DimensionUtils.dpToPx(4));
        }
        if (j2 != 0) {
            // badgeText, avatarImage and statusText share the isPlayableMovie flag; timeText
            // follows coming-up, dateText member-only-trial and genreText game presence.
            AppExtensionsKt.setVisibleGone(this.badgeText, isPlayableMovie);
            AppExtensionsKt.setVisibleGone(this.timeText, isComingUp);
            AppExtensionsKt.setVisibleGone(this.dateText, memberOnlyTrial);
            // The include gets the channel as its item and the game as its item holder; it applies
            // them when executeBindingsOn runs at the end.
            this.channelAndGameBinding.setItem(channel);
            this.channelAndGameBinding.setItemHolder(game);
            AppExtensionsKt.setVisibleGone(this.genreText, hasGenre);
            CaptureBindingsKt.setMoviePlayTime(this.nameText, videoItem);
            AppExtensionsKt.setMovieThumbnail(this.thumbnailImage, thumbnailUrl, null);
            TextViewBindingAdapter.setText(this.subtitleText, title);
            OnAirMovieBadgeView.BindingAdapters.bindMovie(this.liveBadgeView, videoItem);
            BindingAdaptersKt.setPublicType(this.categoryText, videoItem);
            CaptureBindingsKt.setMovieTime(this.descriptionText, videoItem);
            AppExtensionsKt.setVisibleGone(this.avatarImage, isPlayableMovie);
            AppExtensionsKt.setVisibleGone(this.statusText, isPlayableMovie);
            // statusText receives both the playable-movie visibility and the total view count,
            // formatted with a null suffix argument.
            BindingAdaptersKt.setNumberWithSuffix(this.statusText, totalViews, null);
            // The title doubles as the thumbnail's content description, set only when the build
            // SDK level is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.thumbnailImage.setContentDescription(title);
            }
        }
        if (j3 != 0) {
            // The listener is attached through setOnSafeClickListener only when bit 1 or 4 is set.
            AppExtensionsKt.setOnSafeClickListener(this.rootFrame, onClickListener);
        }
        executeBindingsOn(this.channelAndGameBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding has dirty bits or the include does.
        return this.channelAndGameBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.channelAndGameBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.channelAndGameBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        if (86 == i) {
            this.mClickListener = (View.OnClickListener) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(86);
            requestRebind();
        } else if (22 == i) {
            this.mItem = (VideoItem) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
