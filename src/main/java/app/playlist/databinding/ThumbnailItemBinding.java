/*
 * Binds one capture entry row in a playlist from a CapturePlaylistItemViewData and three click or
 * touch listeners. setVariable stores each value, sets one dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock, derives texts, colors and visibilities
 * from the view data and its Capture, and applies only the groups whose bits are set. Bit 0x10 is
 * a full refresh that invalidateAll sets and every mask includes, so the first pass after
 * construction binds everything.
 */
package app.playlist.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.playlist.manage.bind.ViewTouchClickListener;
import app.playlist.ui.item.CapturePlaylistItemViewData;
import app.playlist.ui.item.PlaylistItemStatus;
import app.capture.Capture;
import app.channel.model.Channel;
import app.game.model.Game2;
import app.playlist2.ContentEntry;
import app.chat.model.VideoItem;

import jp.co.bravolix.openrecviewapp.R;

public class ThumbnailItemBinding extends PlaylistItemBindingBase {
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    /**
     * Bits: 0x1 touchListener, 0x2 frameClickListener, 0x4 viewModel, 0x8 rootClickListener, 0x10
     * full refresh.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;
    public final ImageView badgeImage2;
    public final TextView titleText2;

    static {
        // Slots 10 and 11 hold views without binding expressions. Slots 0 to 9 are the bound ones,
        // including badgeImage2 and titleText2, which only this class keeps.
        VIEW_INDICES.put(R.id.guideline_end, 10);
        VIEW_INDICES.put(R.id.thumbnail_space, 11);
    }

    public ThumbnailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null,
                VIEW_INDICES));
    }

    private ThumbnailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[7], (TextView) bindings[4], (Guideline) bindings[10], (FrameLayout) bindings[8], (ImageView) bindings[9], (ImageView) bindings[2], (Space) bindings[11], (TextView) bindings[5], (TextView) bindings[3]);
        titleText.setTag(null);
        subtitleText.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        badgeImage2 = (ImageView) bindings[1];
        badgeImage2.setTag(null);
        titleText2 = (TextView) bindings[6];
        titleText2.setTag(null);
        container.setTag(null);
        thumbnailImage.setTag(null);
        badgeImage.setTag(null);
        dateText.setTag(null);
        durationText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener touchListener = this.touchListener;
        View.OnClickListener frameClickListener = this.frameClickListener;
        CapturePlaylistItemViewData viewModel = this.viewModel;
        View.OnClickListener rootClickListener = this.rootClickListener;
        // Mask 0x14 is set when the view model was replaced or on a full refresh.
        long itemFlags = flags & 0x14L;
        boolean isPlaying;
        boolean isVisibleBadgeFrame;
        boolean isSorting;
        int rootLayoutColor;
        String thumbnailUrl;
        boolean isUnavailable;
        boolean isTitleVisible;
        String channelName;
        String gameName;
        String title;
        String authorText;
        if (itemFlags != 0L) {
            boolean viewModelHasPlaylistItem;
            ContentEntry.CaptureEntry item;
            Capture model;

            // A non-null view model must hold a non-null item, since item.getValue() runs on it
            // without a check.
            if (viewModel != null) {
                isPlaying = viewModel.isPlaying();
                viewModelHasPlaylistItem = viewModel.isPlaying();
                item = viewModel.getItem();
                model = item.getValue();
                isVisibleBadgeFrame = viewModel.isVisibleOption();
                if (viewModel.getStatus() == PlaylistItemStatus.Sorting) {
                    isSorting = true;
                } else {
                    isSorting = false;
                }
            } else {
                isSorting = false;
                isVisibleBadgeFrame = false;
                isPlaying = false;
                item = null;
                model = null;
                viewModelHasPlaylistItem = false;
            }
            if (itemFlags != 0L) {
                flags |= viewModelHasPlaylistItem ? 256L : 128L;
            }
            if ((flags & 0x14L) != 0L) {
                flags |= isVisibleBadgeFrame ? 64L : 32L;
            }

            // The background is upper1_bg while isPlaying is true and base_bg otherwise.
            rootLayoutColor = ViewDataBinding.getColorFromResource(rootLayout, viewModelHasPlaylistItem ? R.color.upper1_bg : R.color.base_bg);

            VideoItem video;
            Channel capturer;
            if (model != null) {
                title = model.getTitle();
                video = model.getMovie();
                thumbnailUrl = model.getThumbnailUrl();
                capturer = model.getCaptureChannel();
            } else {
                title = null;
                thumbnailUrl = null;
                capturer = null;
                video = null;
            }
            if (item != null) {
                // An entry with no content reverses the texts: isTitleVisible becomes false, which
                // hides titleText2 and dateText, while titleText is shown.
                isUnavailable = item.hasNoContent();
            } else {
                isUnavailable = false;
            }
            Channel channel;
            Game2 game;
            if (video != null) {
                channel = video.getChannel();
                game = video.getGame();
            } else {
                channel = null;
                game = null;
            }
            isTitleVisible = !isUnavailable;
            String channelNickname = capturer != null ? capturer.getNickname() : null;
            channelName = channel != null ? channel.getNickname() : null;
            if (game != null) {
                gameName = game.getTitle();
            } else {
                gameName = null;
            }
            // The author text formats the capture channel's nickname, which is null when the
            // capture or its channel is missing.
            authorText = titleText2.getResources().getString(R.string.author_formatted, channelNickname);
        } else {
            // These defaults never reach a view, because the 0x14 block below is skipped whenever
            // this branch runs.
            isSorting = false;
            rootLayoutColor = 0;
            authorText = null;
            thumbnailUrl = null;
            title = null;
            isVisibleBadgeFrame = false;
            isPlaying = false;
            isUnavailable = false;
            channelName = null;
            gameName = null;
            isTitleVisible = false;
        }
        // The badge frame needs both isVisibleOption and a status other than Sorting. For example,
        // with the option true and status Sorting, 0x400 is set but !isSorting gives false, so
        // container is gone; with the option false it is gone whatever the status.
        long badgeFlags = flags & 0x14L;
        if (badgeFlags != 0L) {
            if (!isVisibleBadgeFrame) {
                isVisibleBadgeFrame = false;
            }

            if (badgeFlags != 0L) {
                if (isVisibleBadgeFrame) {
                    flags |= 0x400L;
                } else {
                    flags |= 0x200L;
                }
            }
        } else {
            isVisibleBadgeFrame = false;
        }
        boolean isBadgeVisible = (flags & 0x400L) != 0L ? !isSorting : false;
        long bindFlags = flags & 0x14L;
        if (bindFlags == 0L || !isVisibleBadgeFrame) {
            isBadgeVisible = false;
        }
        if (bindFlags != 0L) {
            // titleText is shown only for entries without content. subtitleText shows the game
            // title and durationText the video channel's nickname.
            AppExtensionsKt.setVisibleOrGone(titleText, isUnavailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, gameName);
            rootLayout.setBackground(new ColorDrawable(rootLayoutColor));
            AppExtensionsKt.setVisibleOrGone(badgeImage2, isPlaying);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText2, authorText);
            AppExtensionsKt.setVisibleOrGone(titleText2, isTitleVisible);
            AppExtensionsKt.setVisibleOrGone(container, isBadgeVisible);
            // thumbnailImage is visible only while sorting; it is also the view that receives the
            // touch listener below.
            AppExtensionsKt.setVisibleOrGone(thumbnailImage, isSorting);
            ImageView badgeImage = this.badgeImage;
            // badgeImage loads the capture thumbnail URL with corners rounded by
            // capture_thumbnailRadius.
            AppExtensionsKt.loadRoundedImage(badgeImage, thumbnailUrl, badgeImage.getResources().getDimension(R.dimen.capture_thumbnailRadius), null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(dateText, title);
            AppExtensionsKt.setVisibleOrGone(dateText, isTitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(durationText, channelName);
        }
        // Each listener has its own mask, so replacing one listener rebinds only its view.
        if ((flags & 0x18L) != 0L) {
            AppExtensionsKt.bindOnClick(rootLayout, rootClickListener);
        }
        if ((flags & 0x12L) != 0L) {
            AppExtensionsKt.bindOnClick(container, frameClickListener);
        }
        if ((flags & 0x11L) != 0L) {
            View thumbnail = this.thumbnailImage;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thumbnail, "$this$setOnTouchDownListener");
            // Only a non-null touchListener is wrapped in a ViewTouchClickListener and installed;
            // null leaves the view's current touch listener in place.
            if (touchListener != null) {
                thumbnail.setOnTouchListener(new ViewTouchClickListener(thumbnail, touchListener));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 119, 115, 22 and 105 select touchListener, frameClickListener, viewModel and
        // rootClickListener; any other id returns false and changes nothing.
        if (119 == variableId) {
            touchListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(119);
            requestRebind();
        } else if (115 == variableId) {
            frameClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(115);
            requestRebind();
        } else if (22 == variableId) {
            viewModel = (CapturePlaylistItemViewData) variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else {
            if (105 != variableId) {
                return false;
            }
            rootClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(105);
            requestRebind();
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is nothing to
        // react to.
        return false;
    }
}
