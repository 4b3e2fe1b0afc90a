/*
 * Binds a capture list item: a Capture fills the thumbnail, avatar, reaction tags, private badge,
 * date and several text views, while a click listener goes on the outer container. setVariable
 * stores the listener (id 86, dirty bit 1) or the capture (id 22, bit 2) and requests a rebind,
 * and invalidateAll sets bit 4 to force everything. executeBindings snapshots and clears the bits,
 * derives every display value from the capture in one pass, then writes them to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;

import java.util.Date;
import java.util.List;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.capture.Capture;
import app.channel.model.Channel;
import app.chat.model.VideoItem;
import app.game.model.Game2;
import app.ui.binding.CaptureBindingsKt;
import jp.co.bravolix.openrecviewapp.R;

public class CaptureItemBinding extends CaptureItemBaseBinding  {

    /**
     * Maps the two guideline ids to array slots 10 and 11, so mapBindings can find these views
     * even though no expression binds them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_startPadding, 10);
        sViewsWithIds.put(R.id.guideline_endPadding, 11);
    }

    public final FlexboxLayout tagLayout;

    public final FrameLayout container;
    public long mDirtyFlags = -1L;

    public CaptureItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a twelve-slot array: slots 0 to 9 hold the tagged views, 10 and 11 the
        // guidelines.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, sViewsWithIds));
    }

    private CaptureItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are passed in the base constructor's parameter order, not in slot order; changing
        // either side would hand the wrong view to a field.
        super(dataBindingComponent, view, 0, (Guideline) objArr[11], (Guideline) objArr[10], (ImageView) objArr[7], (ImageView) objArr[5], (TextView) objArr[6], (TextView) objArr[3], (TextView) objArr[2], (TextView) objArr[9], (TextView) objArr[8], (TextView) objArr[1]);
        this.avatarImage.setTag(null);
        this.thumbnailImage.setTag(null);
        this.container = (FrameLayout) objArr[0];
        this.container.setTag(null);
        this.tagLayout = (FlexboxLayout) objArr[4];
        this.tagLayout.setTag(null);
        this.privateBadge.setTag(null);
        this.dateText.setTag(null);
        this.authorText.setTag(null);
        this.gameTitleText.setTag(null);
        this.channelNameText.setTag(null);
        this.captureTitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.mClickListener;
        Capture capture = this.mCapture;
        // Masks pair a variable's bit with the full-refresh bit 4: 5 for the click listener, 6 for
        // the capture. Setting only the listener gives a snapshot of 1, so j2 is nonzero, j3 is
        // zero and the capture views are left alone.
        long j2 = 5L & j;
        boolean z = false;
        String str = null;
        long j3 = j & 6L;
        Date date;
        List<Capture.ReactionStats> list;
        String channelNickname;
        String gameTitle;
        String authorLabel;
        String thumbnailUrl;
        if (j3 != 0L) {
            boolean isPublic;
            VideoItem movie;
            Channel captureChannel;
            // A null capture leaves every derived value null and isPublic false, so the views are
            // still written, with nulls, and the private badge flag comes out true.
            if (capture != null) {
                thumbnailUrl = capture.getThumbnailUrl();
                isPublic = capture.isPublic();
                movie = capture.getMovie();
                captureChannel = capture.getCaptureChannel();
                date = capture.getPublishedAt();
                list = capture.getReactions();
            } else {
                thumbnailUrl = null;
                movie = null;
                captureChannel = null;
                date = null;
                list = null;
                isPublic = false;
            }
            z = !isPublic;
            Channel channel;
            Game2 game2;
            // Channel name, avatar and game title come from the capture's movie; the capture's own
            // channel is used only for the author label.
            if (movie != null) {
                channel = movie.getChannel();
                game2 = movie.getGame();
            } else {
                game2 = null;
                channel = null;
            }
            String captureChannelNickname = captureChannel != null ? captureChannel.getNickname() : null;
            String iconId;
            if (channel != null) {
                channelNickname = channel.getNickname();
                iconId = channel.getIcon().getSmallUrl();
            } else {
                iconId = null;
                channelNickname = null;
            }
            if (game2 != null) {
                str = game2.getTitle();
            }
            // Formats the capture channel's nickname into R.string.author_formatted; when that
            // channel is missing the argument is null.
            authorLabel = this.authorText.getResources().getString(R.string.author_formatted, captureChannelNickname);
            gameTitle = str;
            // str is reused: its game title has moved into gameTitle, and it now holds the
            // channel's small icon URL for the avatar.
            str = iconId;
        } else {
            thumbnailUrl = null;
            authorLabel = null;
            gameTitle = null;
            date = null;
            list = null;
            channelNickname = null;
        }
        if (j3 != 0L) {
            AppExtensionsKt.setUserIcon(this.avatarImage, str);
            ImageView imageView = this.thumbnailImage;
            // The thumbnail corner radius is read from the capture_thumbnailRadius dimension
            // resource on each bind.
            AppExtensionsKt.setMovieThumbnail(imageView, thumbnailUrl, imageView.getResources().getDimension(R.dimen.capture_thumbnailRadius));
            CaptureBindingsKt.setReactions(this.tagLayout, list);
            AppExtensionsKt.setVisibleGone(this.privateBadge, z);
            BindingAdaptersKt.bindDateDiff(this.dateText, date);
            TextViewBindingAdapter.setText(this.authorText, authorLabel);
            TextViewBindingAdapter.setText(this.gameTitleText, gameTitle);
            TextViewBindingAdapter.setText(this.channelNameText, channelNickname);
            CaptureBindingsKt.setCaptureTitle(this.captureTitleText, capture);
        }
        if (j2 != 0L) {
            // The listener is attached only when its own bit or the full-refresh bit is set,
            // regardless of capture changes.
            AppExtensionsKt.setOnSafeClickListener(this.container, onClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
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
            this.mCapture = (Capture) obj;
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
