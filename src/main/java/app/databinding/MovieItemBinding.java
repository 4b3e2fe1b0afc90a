/*
 * Binds one video list item: thumbnails, titles, channel name and icon, game title, badges, a
 * watch-progress bar, an optional right-hand overlay and an included total views badge.
 * setVariable stores the start listener, the video item, the right listener or the progress under
 * their ids and sets one dirty bit for each. executeBindings snapshots and clears the bits under
 * the lock, derives every value it needs from the item, then updates only the view groups whose
 * masks match. The included badge binding is invalidated, given a lifecycle owner and executed
 * together with this binding, always after the parent has written its values into it.
 */
package app.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.bravolix.openrecviewapp.R;
import app.channel.model.Channel;
import app.game.model.Game2;
import app.chat.model.VideoItem;
import app.model.membership.AccessLevel;

import kotlin.NoWhenBranchMatchedException;

public class MovieItemBinding extends MovieItemBaseBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are twenty-one mapped slots. The flexbox at index 2 hosts the included total views
        // badge at 16. The padding guidelines and the border at 17 to 20 are found by id alone.
        sIncludes = new IncludedLayouts(21);
        sIncludes.setIncludes(2, 
            new String[] {"layout_total_views_badge"},
            new int[] {16},
            new int[] { R.layout.layout_total_views_badge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startPadding, 17);
        sViewsWithIds.put(R.id.topPadding, 18);
        sViewsWithIds.put(R.id.endPadding, 19);
        sViewsWithIds.put(R.id.border, 20);
    }
    // views

    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * Dirty bits are 0x1 for a badge change, 0x2 for the start listener, 0x4 for the item, 0x8 for
     * the right listener, 0x10 for the progress and 0x20 for a full refresh. The starting value -1
     * is replaced by 0x20 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;

    public MovieItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MovieItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the total views badge, which reaches onFieldChange as
        // field 0.
        super(bindingComponent, root, 1
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (jp.co.bravolix.openrecviewapp.core.ui.widget.OnAirMovieBadgeView) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (app.ui.binding4.ToggleBinding) bindings[16]
            );
        this.badgeContainer.setTag(null);

        this.channelThumbnail.setTag(null);
        this.channelTitleView.setTag(null);
        this.comingUpView.setTag(null);
        this.memberOnlyView.setTag(null);
        this.gameTitleView.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moviePlayTimeView.setTag(null);
        this.movieThumbnail.setTag(null);
        this.officialIcon.setTag(null);
        this.onAirBadge.setTag(null);
        this.rightOverlay.setTag(null);
        this.rightView.setTag(null);
        this.titleView.setTag(null);
        this.uploadTimeView.setTag(null);
        setContainedBinding(this.totalViewsBadge);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The badge is invalidated along with the parent, so a full refresh also redraws it.
        this.totalViewsBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (totalViewsBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.totalViewsBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are 86 for the start listener, 22 for the item, 124 for the right listener and
        // 43 for the progress; any other id returns false. Each branch sets its bit before
        // notifyPropertyChanged and requestRebind, so the scheduled pass sees it.
        if (86 == variableId) {
            this.mStartClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(86);
            super.requestRebind();
        }
        else if (22 == variableId) {
            this.mItem = (VideoItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(22);
            super.requestRebind();
        }
        else if (124 == variableId) {
            this.mRightClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(124);
            super.requestRebind();
        }
        else if (43 == variableId) {
            this.mMovieProgress = (java.lang.Long) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(43);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTotalViewsBadge((app.ui.binding4.ToggleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTotalViewsBadge(app.ui.binding4.ToggleBinding TotalViewsBadge, int fieldId) {
        // A field 0 change in the badge sets 0x1. No mask below includes that bit, so it only
        // makes the pass run and execute the badge again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener startClickListener = mStartClickListener;
        android.view.View.OnClickListener rightClickListener = mRightClickListener;
        VideoItem item = mItem;
        java.lang.String channelTitleViewChannelNickname = null;
        java.lang.Long movieProgress = mMovieProgress;
        Channel itemChannel = null;
        java.lang.String itemThumbnailUrl = null;
        Game2 itemGame = null;
        long itemTotalViews = 0;
        boolean isTotalViewsVisible = false;
        AccessLevel itemChannelRating = null;
        boolean itemChannelIsOfficial = false;
        boolean isItemChannelRatingIsMemberOnlyTrial = false;
        java.lang.String itemTitle = null;
        java.lang.String channelIcon = null;
        java.lang.String itemGameTitle1 = null;

        // Mask 0x24 (item or full refresh) gates every item-derived read. With a null item each
        // local keeps its default: null strings, false flags and zero views. isTotalViewsVisible
        // is still computed, with the null item passed in.
        if ((dirtyFlags & 0x24L) != 0) {


                if (item != null) {
                    // read item.channel
                    itemChannel = item.getChannel();
                    // read item.thumbnailUrl
                    itemThumbnailUrl = item.getThumbnailUrl();
                    // read item.game
                    itemGame = item.getGame();
                    // read item.totalViews
                    itemTotalViews = item.getTotalViews();
                    // read item.channelRating
                    itemChannelRating = item.getRating();
                    // read item.title
                    itemTitle = item.getTitle();
                }
                isTotalViewsVisible = app.ui.support.MovieUtils.isTotalViewsVisible(item);
                // The channel icon, official flag and nickname are read only through a non-null
                // channel, and the game title only through a non-null game. A video with a null
                // channel or game therefore binds null text and false flags for those parts.
                if (itemChannel != null) {
                    // read item.channel.icon.url
                    channelIcon = itemChannel.getIcon().getSmallUrl();
                    // read item.channel.official
                    itemChannelIsOfficial = itemChannel.isOfficial();
                }
                if (itemGame != null) {
                    // read item.game.title
                    itemGameTitle1 = itemGame.getTitle();
                }
                if (itemChannelRating != null) {
                    // read item.channelRating.isMemberOnlyTrial
                    isItemChannelRatingIsMemberOnlyTrial = itemChannelRating.isMemberOnlyTrial();
                }
                if (itemChannel != null) {
                    // read item.channel.nickname
                    channelTitleViewChannelNickname = itemChannel.getNickname();
                }
        }
        // The divider size depends on nothing bound, so it is set once per full refresh: 4 dp
        // converted by DimensionUtils.dpToPx.
        if ((dirtyFlags & 0x20L) != 0) {
                app.base.AppExtensionsKt.setDividerSize(this.badgeContainer, app.share.kit.DimensionUtils.dpToPx(4));
        }
        if ((dirtyFlags & 0x24L) != 0) {
                app.base.AppExtensionsKt.setUserIcon(this.channelThumbnail, channelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelTitleView, channelTitleViewChannelNickname);
            // comingUpView shows for ComingUp items only. A null item fails instanceof, so
            // setVisibleGone gets false.
            app.base.AppExtensionsKt.setVisibleGone(this.comingUpView, (item instanceof VideoItem.ComingUp));
            app.base.AppExtensionsKt.setVisibleGone(this.memberOnlyView, isItemChannelRatingIsMemberOnlyTrial);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameTitleView, itemGameTitle1);
            // These two Kotlin adapters take a non-null item, so a null item skips them.
            if (item != null) {
                app.ui.binding.CaptureBindingsKt.setMoviePlayTime(this.moviePlayTimeView, item);
            }
            app.base.AppExtensionsKt.setMovieThumbnail(this.movieThumbnail, itemThumbnailUrl, null);
            app.base.AppExtensionsKt.setVisibleGone(this.officialIcon, itemChannelIsOfficial);
            jp.co.bravolix.openrecviewapp.core.ui.widget.OnAirMovieBadgeView.BindingAdapters.bindMovie(this.onAirBadge, item);
            e.a.a.a.b.a.binding.BindingAdaptersKt.setPublicType(this.rightView, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            if (item != null) {
                app.ui.binding.CaptureBindingsKt.setMovieTime(this.uploadTimeView, item);
            }
            // The badge binding receives the total view count and the visibility flag here, before
            // executeBindingsOn at the end, so it binds the new values in this same pass.
            this.totalViewsBadge.setStartTime(itemTotalViews);
            this.totalViewsBadge.setEnabled(isTotalViewsVisible);
            // The channel thumbnail's content description is the channel nickname, and the movie
            // thumbnail's is the video title.
            if (Build.VERSION.SDK_INT >= 4) {
                this.channelThumbnail.setContentDescription(channelTitleViewChannelNickname);
                this.movieThumbnail.setContentDescription(itemTitle);
            }
        }
        // Mask 0x34 runs on a progress change, an item change or a full refresh, since visibility
        // depends on both values. For example, a non-null progress with an Archive item calls
        // setProgress with that archive's play time and shows the bar. The same progress with an
        // OnAir item hides it.
        if ((dirtyFlags & 0x34L) != 0) {
                // history progress: hidden without a position and for items that have no playback length
                ProgressBar bar = this.progressBar;
                if (movieProgress == null || item == null) {
                    bar.setVisibility(View.GONE);
                } else {
                    int visibility;
                    if (item instanceof VideoItem.ComingUp || item instanceof VideoItem.OnAir) {
                        visibility = View.GONE;
                    } else {
                        if (item instanceof VideoItem.Archive) {
                            app.ui.binding.CaptureBindingsKt.setProgress(bar, movieProgress, ((VideoItem.Archive) item).getPlayTime());
                        } else {
                            // The four checked subclasses are treated as the whole set. Any other
                            // VideoItem type throws NoWhenBranchMatchedException out of the
                            // binding pass.
                            if (!(item instanceof VideoItem.Uploaded)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            app.ui.binding.CaptureBindingsKt.setProgress(bar, movieProgress, ((VideoItem.Uploaded) item).getPlayTime());
                        }
                        visibility = View.VISIBLE;
                    }
                    bar.setVisibility(visibility);
                }
        }
        // Mask 0x22 means the start listener changed or a full refresh is due; the listener is
        // attached to the root frame.
        if ((dirtyFlags & 0x22L) != 0) {
                app.base.AppExtensionsKt.setOnSafeClickListener(this.mboundView0, startClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // The overlay's visibility follows the listener: setVisibleGone gets false when
                // the right listener is null.
                app.base.AppExtensionsKt.setOnSafeClickListener(this.rightOverlay, rightClickListener);
                app.base.AppExtensionsKt.setVisibleGone(this.rightOverlay, rightClickListener != null);
        }
        // batch finished
        executeBindingsOn(totalViewsBadge);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): totalViewsBadge
        flag 1 (0x2L): startClickListener
        flag 2 (0x4L): item
        flag 3 (0x8L): rightClickListener
        flag 4 (0x10L): movieProgress
        flag 5 (0x20L): null
    flag mapping end*/
}
