/*
 * Binds a card with a clickable touch layout, an action button, a time text and an icon to four
 * variables: two click listeners, a poll chat item and a visibility flag. Each setter stores its
 * value, sets one dirty bit under the object lock and requests a rebind. executeBindings later
 * copies and clears the bits and updates only the views whose mask contains a set bit. Bit 0x10
 * means full invalidation and is in every mask, so the first pass after construction writes every
 * view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.chat.SystemChatItem;
import app.poll.Poll;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TintButtonView;
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.widget.TouchOwnerFrameLayout;

public class MovieCardBinding extends MovieWatchControlsBinding {
    // bit flags of the bindings that still have to be executed
    public long dirtyFlags = -1L;
    public final CardView cardView;
    public final TextView nameView;

    public MovieCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings collects six views from the layout, and the private constructor casts them
        // by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
    }

    private MovieCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Indexes 0, 4, 3 and 2 go to the parent's touch layout, action button, time view and icon
        // view; indexes 1 and 5 are kept in this class.
        super(bindingComponent, view, 0, (TouchOwnerFrameLayout) bindings[0],
                (TintButtonView) bindings[4], (TextView) bindings[3], (ImageView) bindings[2]);

        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);

        this.nameView = (TextView) bindings[5];
        this.nameView.setTag(null);

        this.touchLayout.setTag(null);
        this.actionButton.setTag(null);
        this.timeView.setTag(null);
        this.iconView.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding, then invalidateAll
        // schedules the first full pass.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Each numeric variable id is matched to its setter; an id not listed leaves done false,
        // so the value is reported as not taken.
        boolean done = true;

        if (133 == variableId) {
            this.setForwardClickListener((View.OnClickListener) value);
        }
        else if (22 == variableId) {
            this.setPlayer((SystemChatItem.SystemPollChat) value);
        }
        else if (18 == variableId) {
            this.setBackClickListener((View.OnClickListener) value);
        }
        else if (66 == variableId) {
            this.setVisibleFlag ((Boolean) value);
        }
        else {
            done = false;
        }

        return done;
    }

    @Override
    public void setForwardClickListener(View.OnClickListener forwardClickListener) {
        this.mForwardClickListener = forwardClickListener;
        // The bit is set under the same lock executeBindings holds while reading and clearing the
        // flags, so a change made during a pass is kept for the next pass rather than lost.
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(133);

        this.requestRebind();
    }

    @Override
    public void setPlayer(SystemChatItem.SystemPollChat player) {
        // Bit 0x2 later refreshes the time text and the icon from this item.
        this.mPlayer = player;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(22);

        this.requestRebind();
    }

    @Override
    public void setBackClickListener(View.OnClickListener backClickListener) {
        // Bit 0x4 only reattaches this listener to the touch layout.
        this.mBackClickListener = backClickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(18);

        this.requestRebind();
    }

    @Override
    public void setVisibleFlag(Boolean visibleFlag) {
        // Bit 0x8 recolors the card background and the time text.
        this.mVisibleFlag = visibleFlag;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(66);

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any single bits, since 0x10 is in every mask
            // executeBindings checks.
            dirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of zero, so no fields are observed and every
        // id returns false.
        switch(localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        View.OnClickListener forwardClickListener;
        SystemChatItem.SystemPollChat chatItem;
        View.OnClickListener backClickListener;
        Boolean showInfo;

        synchronized (this) {
            // Copy and clear in one locked step; the rest works on the local copy, and setter
            // calls made from now on schedule a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String timeText = null;
        String thumbnailUrl = null;
        String pollThumbnailUrl = null;
        Poll poll = null;
        boolean pollFinished = false;

        forwardClickListener = this.mForwardClickListener;
        chatItem = this.mPlayer;
        backClickListener = this.mBackClickListener;
        showInfo = this.mVisibleFlag;

        // Runs when the chat item changed or on full invalidation. A null item leaves the text and
        // the poll null, so pollFinished stays false.
        if ((dirtyFlags & 0x12L) != 0) {
            if (chatItem != null) {
                timeText = chatItem.getMessage();
                poll = chatItem.getPoll();
            }
            if (poll != null) {
                pollFinished = poll.isFinished();
            }
            // A finished poll sets 0x40 for the vote thumbnail, otherwise 0x20 selects the poll
            // thumbnail. These bits exist only in the local copy.
            if ((dirtyFlags & 0x12L) != 0) {
                if (pollFinished) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        int cardViewBg = 0;
        int timeViewTxtColor = 0;

        if ((dirtyFlags & 0x18L) != 0) {
            // safeUnbox turns a null flag into false.
            boolean show = ViewDataBinding.safeUnbox(showInfo);

            if ((dirtyFlags & 0x18L) != 0) {
                if (show) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }

            // Example: flag true gives a black_a60 card with white time text; false or null gives
            // upper2_bg with base_txt.
            cardViewBg = ViewDataBinding.getColorFromResource(this.cardView, show ? R.color.black_a60 : R.color.upper2_bg);
            timeViewTxtColor = show ? ViewDataBinding.getColorFromResource(this.timeView, R.color.white) : ViewDataBinding.getColorFromResource(this.timeView, R.color.base_txt);
        }

        if ((dirtyFlags & 0x40L) != 0) {
            if (poll != null) {
                thumbnailUrl = poll.getVoteThumbnailUrl();
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            if (poll != null) {
                pollThumbnailUrl = poll.getPollThumbnailUrl();
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // Example: a finished poll shows its vote thumbnail URL. An open poll shows its poll
            // thumbnail URL. With no item or no poll the URL stays null.
            thumbnailUrl = pollFinished ? thumbnailUrl : pollThumbnailUrl;
        }

        // Constant colors, applied only on full invalidation: a white drawable tint on the name
        // view and a fixed tint on the action button.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdaptersKt.setDrawableTint(this.nameView, ViewDataBinding.getColorFromResource(this.nameView, R.color.white));
            this.actionButton.setTintColor(ViewDataBinding.getColorFromResource(this.actionButton, R.color.twitter));
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.cardView.setCardBackgroundColor(cardViewBg);
            this.timeView.setTextColor(timeViewTxtColor);
        }

        // The back listener covers the whole touch layout, while the forward listener is set on
        // the action button only.
        if ((dirtyFlags & 0x14L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.touchLayout, backClickListener);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.actionButton, forwardClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, timeText);
            // loadImage is called even when the URL is null, for example when the item has no
            // poll.
            AppExtensionsKt.loadImage(this.iconView, thumbnailUrl, null, null);
        }
    }
}
