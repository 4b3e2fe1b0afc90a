/*
 * Binds a poll-history result card. Five setters each store one input, set a dirty bit and request
 * a rebind, and executeBindings then pushes only the changed inputs into the card's buttons,
 * images and title. The bits are 0x1 enabled, 0x2 item, 0x4 tertiary listener, 0x8 secondary
 * listener, 0x10 primary listener, and 0x20 full rebind. The item drives both thumbnails, the
 * title's time value and which of two buttons is visible. Fixed labels and colors from resources
 * are applied only on a full rebind.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.share.kit.DimensionUtils;
import app.base.widget.button.ButtonTextAdapter;
import app.poll.Poll;
import app.poll.PollDetail;
import app.poll.history.PollHistoryPollViewData;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.StrokeButtonView;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TintButtonView;

public class ResultCardBinding extends ButtonPanelBinding {

    /**
     * Views found by id rather than by a binding tag, each mapped to its slot in the bindings
     * array. Here the barrier goes to slot 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.barrier, 8);
    }

    // views
    @NonNull
    public final CardView cardView;

    // state
    public long mDirtyFlags = -1L;

    public ResultCardBinding(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // mapBindings fills nine slots, 0 to 8. Each slot is cast to the view type expected at its
        // argument position, and a layout whose view in that slot has another type throws
        // ClassCastException here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ResultCardBinding(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0,
                (Barrier) bindings[8],
                (StrokeButtonView) bindings[6],
                (ImageView) bindings[2],
                (StrokeButtonView) bindings[4],
                (TintButtonView) bindings[5],
                (TextView) bindings[1],
                (TintButtonView) bindings[7],
                (ImageView) bindings[3]
        );
        // initialize members
        this.cardView = (CardView) bindings[0];
        // Clears the binding tags on every bound view except the barrier, which came from the id
        // map. Root is then tagged so the library can find this binding from the view.
        this.cardView.setTag(null);
        this.primaryButton.setTag(null);
        this.iconView.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        this.closeIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts the first pass with bit 0x20, so the resource labels and colors are applied.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable PollHistoryPollViewData Item) {
        // The item is kept in the viewModel field, and executeBindings reads it back from there.
        this.viewModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public void setPrimaryClickListener(@Nullable View.OnClickListener PrimaryClickListener) {
        this.primaryClickListener = PrimaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(126);
        requestRebind();
    }

    @Override
    public void setSecondaryClickListener(@Nullable View.OnClickListener SecondaryClickListener) {
        this.secondaryClickListener = SecondaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(134);
        requestRebind();
    }

    @Override
    public void setTertiaryClickListener(@Nullable View.OnClickListener TertiaryClickListener) {
        this.tertiaryClickListener = TertiaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshot and reset under the lock, so a setter that runs mid-pass leaves its bit for the
        // following pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = this.enabled;
        PollHistoryPollViewData item = this.viewModel;
        View.OnClickListener tertiaryClickListener = this.tertiaryClickListener;
        View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        View.OnClickListener primaryClickListener = this.primaryClickListener;

        boolean voteShowHide = false;
        long poolDurationMillis = 0;
        String pollPollThumbnailUrl = null;
        String pollVoteThumbnailUrl = null;
        PollDetail pollDetail = null;
        boolean invVoteShowHide = false;
        Poll pollImpl = null;

        // Mask 0x22 means the item changed or a full rebind. A null item, or one without a poll
        // detail or poll, leaves the defaults: voteShowHide false, duration 0 and both thumbnail
        // URLs null.
        if ((dirtyFlags & 0x22L) != 0) {


            if (item != null) {
                // read item.isShowResult
                voteShowHide = item.isShowResult();
                // read item.pollDetail
                pollDetail = item.getPollDetail();
            }


            // Computed once, so the secondary and tertiary buttons receive opposite visibility
            // values derived from the same isShowResult.
            invVoteShowHide = !voteShowHide;


            if (pollDetail != null) {
                // read pollDetail.offsetMillis
                poolDurationMillis = pollDetail.offsetMillis;
                // read pollDetail.poll
                pollImpl = pollDetail.getPoll();
            }
            // read poolDurationMillis / 1000
            poolDurationMillis = poolDurationMillis / 1000;


            if (pollImpl != null) {
                // read poll.pollThumbnailUrl
                pollPollThumbnailUrl = pollImpl.getPollThumbnailUrl();
                // read poll.voteThumbnailUrl
                pollVoteThumbnailUrl = pollImpl.getVoteThumbnailUrl();
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.primaryButton, primaryClickListener);
        }
        // Only the full-rebind bit reaches this block, because no setter sets 0x20. Labels, text
        // colors, stroke and tints come from resources and do not depend on any input.
        if ((dirtyFlags & 0x20L) != 0) {
            ButtonTextAdapter.Companion.bindText(this.primaryButton, this.primaryButton.getResources().getString(R.string.move));
            this.primaryButton.setTextColor(getColorFromResource(primaryButton, R.color.accent_txt));
            StrokeButtonView.applyStrokeColor(this.secondaryButton, getColorFromResource(secondaryButton, R.color.frame));
            ButtonTextAdapter.Companion.bindText(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.show_question));
            this.secondaryButton.setTextColor(getColorFromResource(secondaryButton, R.color.accent_txt));
            ButtonTextAdapter.Companion.bindText(this.tertiaryButton, this.tertiaryButton.getResources().getString(R.string.show_result));
            this.tertiaryButton.setTextColor(getColorFromResource(tertiaryButton, R.color.button_txt));
            this.tertiaryButton.setTintColor(getColorFromResource(tertiaryButton, R.color.accent_btn));
            this.actionButton.setTintColor(getColorFromResource(actionButton, R.color.twitter));
        }
        // Example: setEnabled alone gives dirtyFlags 0x1, which matches only this mask, so only
        // the primary button's visibility is updated.
        if ((dirtyFlags & 0x21L) != 0) {
            AppExtensionsKt.setVisibleGone(this.primaryButton, enabled);
        }
        // Every value derived from the item is written together. A new item therefore refreshes
        // both images, both button visibilities and the title in one pass.
        if ((dirtyFlags & 0x22L) != 0) {
            AppExtensionsKt.loadRoundedImage(this.iconView, pollPollThumbnailUrl, DimensionUtils.dpToPx(8), null, null);
            AppExtensionsKt.setVisibleGone(this.secondaryButton, voteShowHide);
            AppExtensionsKt.setVisibleGone(this.tertiaryButton, invVoteShowHide);
            BindingAdaptersKt.setSec(this.titleView, poolDurationMillis);
            AppExtensionsKt.loadRoundedImage(this.closeIcon, pollVoteThumbnailUrl, DimensionUtils.dpToPx(8), null, null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.secondaryButton, tertiaryClickListener);
            AppExtensionsKt.setOnSafeClickListener(this.tertiaryButton, tertiaryClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.actionButton, secondaryClickListener);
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
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Dispatches by variable id to the matching setter. Ids 63, 22, 136, 134 and 126 are handled,
     * and any other returns false so the caller can tell the variable is not part of this layout.
     * A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (63 == variableId) {
            setEnabled((Boolean) variable);
        } else if (22 == variableId) {
            setItem((PollHistoryPollViewData) variable);
        } else if (136 == variableId) {
            setTertiaryClickListener((View.OnClickListener) variable);
        } else if (134 == variableId) {
            setSecondaryClickListener((View.OnClickListener) variable);
        } else if (126 == variableId) {
            setPrimaryClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are tracked, so outside field changes never mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
