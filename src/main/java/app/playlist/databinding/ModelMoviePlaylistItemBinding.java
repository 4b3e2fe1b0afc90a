/*
 * Keeps one movie playlist row in step with its item data and three click listeners. Each setter
 * records its own dirty bit under the lock and asks for a rebind. executeBindings then takes and
 * clears the bits in one step and refreshes only the views whose bit, or the full-rebind bit 0x10,
 * is set. All views are looked up once, at construction, through the slot table in sViewsWithIds.
 */
package app.playlist.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.AppExtensionsKt;
import app.chat.model.VideoItem;
import app.playlist.manage.bind.ViewTouchClickListener;
import app.playlist.ui.item.MoviePlaylistItemViewData;
import app.playlist.ui.item.PlaylistItemStatus;
import app.playlist2.ContentEntry;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.widget.PlaylistMovieLabelView;

/**
 * Binds one movie playlist row (model_movie_playlist_item), in the same way the capture row is
 * bound. Variables: 22 data (labelModel), 105 onClick (topClickListener, the whole row), 115
 * onClickOption (bottomClickListener, the option frame) and 119 onMoveStart (labelClickListener,
 * touch-down on the drag handle). Bits 1, 2, 4 and 8 mark them changed, 16 asks for a full
 * rebind. Nothing is observed, so onFieldChange always returns false.
 */
public class ModelMoviePlaylistItemBinding extends PlaylistMovieBindingBase {

    /**
     * Maps each view id in the row layout to its slot in the array that mapBindings fills. The
     * highest slot is 8, which is why the constructor asks for 9 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.thumbnailImage, 2);
        sViewsWithIds.put(R.id.badgeImage, 3);
        sViewsWithIds.put(R.id.thumbnailSpace, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.dateText, 7);
        sViewsWithIds.put(R.id.labelView, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ModelMoviePlaylistItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ModelMoviePlaylistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the layout holds at that id; a layout with another
        // view type there fails here with ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[6], (Guideline) bindings[5],
                (PlaylistMovieLabelView) bindings[8], (FrameLayout) bindings[1], (ImageView) bindings[2],
                (ImageView) bindings[3], (Space) bindings[4], (TextView) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Makes the first executeBindings refresh every view, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not ORed: 0x10 is in all four masks in executeBindings, so
            // that bit alone reaches every block.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of the wrong type for its id throws ClassCastException at the cast, before any
        // bit is set.
        if (119 == variableId) {
            labelClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(119);
        } else if (115 == variableId) {
            bottomClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(115);
        } else if (22 == variableId) {
            labelModel = (MoviePlaylistItemViewData) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(22);
        } else if (105 == variableId) {
            topClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(105);
        } else {
            // An unknown id changes nothing and reports false, so the caller can tell that the
            // variable is not part of this layout.
            return false;
        }
        // Sets made before the next pass collapse into one: setting 22 and then 105 leaves 0x4 |
        // 0x8 = 0xC, and a single executeBindings then runs only the data block and the
        // row-listener block.
        requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means that a variable set after this point marks
            // its bit again and is picked up by the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so every block below works from the same values.
        View.OnClickListener moveStartListener = this.labelClickListener;
        View.OnClickListener optionClickListener = this.bottomClickListener;
        MoviePlaylistItemViewData data = this.labelModel;
        View.OnClickListener rowClickListener = this.topClickListener;

        // 0x14: the data changed or a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            // These are the defaults when there is no data: base_bg background, and the flag
            // passed to setVisibleGone is false for titleText, true for dateText with null text,
            // and false for labelView. The thumbnail address is null, and neither thumbnailImage
            // nor container is flagged.
            boolean playing = false;
            boolean sorting = false;
            boolean optionVisible = false;
            boolean unavailable = false;
            VideoItem video = null;
            if (data != null) {
                playing = data.isPlaying();
                sorting = data.getStatus() == PlaylistItemStatus.Sorting;
                optionVisible = data.isVisibleOption();
                ContentEntry item = data.getItem();
                unavailable = item.hasNoContent();
                // The entry's value must be a VideoItem or null; any other type throws
                // ClassCastException here.
                video = (VideoItem) item.getValue();
            }
            // The row that is playing gets the raised background.
            int backgroundColor = ViewDataBinding.getColorFromResource(rootLayout,
                    playing ? R.color.upper1_bg : R.color.base_bg);
            rootLayout.setBackground(new ColorDrawable(backgroundColor));
            // titleText carries the "not available" text of a removed movie; the movie's own
            // title and labels show only while it still exists.
            AppExtensionsKt.setVisibleGone(titleText, unavailable);
            TextViewBindingAdapter.setText(dateText, video != null ? video.getTitle() : null);
            AppExtensionsKt.setVisibleGone(dateText, !unavailable);
            // setData runs only when there is a video, so a row whose video goes away keeps its
            // old label data while labelView is flagged false.
            AppExtensionsKt.setVisibleGone(labelView, video != null);
            if (video != null) {
                labelView.setData(video);
            }
            AppExtensionsKt.setMovieThumbnail(badgeImage, video != null ? video.getThumbnailUrl() : null,
                    badgeImage.getResources().getDimension(R.dimen.capture_thumbnailRadius));
            // The drag handle shows while sorting, the option frame otherwise.
            AppExtensionsKt.setVisibleGone(thumbnailImage, sorting);
            // container also needs optionVisible, so outside sorting both views can be flagged
            // false. The two are never flagged true together.
            AppExtensionsKt.setVisibleGone(container, optionVisible && !sorting);
        }
        // 0x18: the row listener changed or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            rootLayout.setOnClickListener(rowClickListener);
            // setOnClickListener(null) does not clear the clickable state, so clickable is set
            // from the listener; a row without a listener then takes no taps.
            rootLayout.setClickable(rowClickListener != null);
        }
        // 0x12: the option listener changed or a full rebind.
        if ((dirtyFlags & 0x12L) != 0) {
            container.setOnClickListener(optionClickListener);
            container.setClickable(optionClickListener != null);
        }
        // 0x11: the drag listener changed or a full rebind; it fires on touch-down.
        if ((dirtyFlags & 0x11L) != 0) {
            // A null listener removes the touch listener; otherwise a new wrapper is set on every
            // pass that reaches this block.
            thumbnailImage.setOnTouchListener(moveStartListener != null
                    ? new ViewTouchClickListener(thumbnailImage, moveStartListener) : null);
        }
    }
}
