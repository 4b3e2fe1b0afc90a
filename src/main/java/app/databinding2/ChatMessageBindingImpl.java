/*
 * Binds three listeners of the capture chat row to its views. A dirty bit mask records which
 * listeners changed, and only those are applied on the next rebind. Each setter stores its value,
 * sets its bit under the lock and requests a rebind. executeBindings swaps the mask for zero and
 * calls the view setters whose bits are set. The row and the highlight flag are stored without any
 * bit, so they never cause a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.livechat.rows.ChatMessageRow;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.widget.TouchOwnerFrameLayout;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.ChatMessageView;

/**
 * Binding of the capture message row (row_live_chat_message_capture). The row has no name, avatar,
 * time or container view, so those stay null; the holder shows the message and marks itself. The
 * click listener opens the capture from anywhere on the row, the user click and the long click go
 * to the message's channel part. Bits: 0x1 clickListener, 0x2 userClickListener, 0x4
 * longClickListener, 0x8 a full rebind.
 */
public class ChatMessageBindingImpl extends ChatMessageBindingBase {

    /**
     * Maps view ids to slots of the bindings array that mapBindings fills. The touch frame takes
     * slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(R.id.userIcon, 2);
        sViewsWithIds.put(R.id.ullMark, 3);
        sViewsWithIds.put(R.id.speak, 4);
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the mask to 0x8.
     */
    public long mDirtyFlags = -1L;

    public ChatMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the four ids above plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ChatMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nulls fill the base constructor's places for views this layout lacks. Each cast type
        // must match the view the layout puts at that slot.
        super(bindingComponent, root, 0,
                null,
                null,
                null,
                null,
                (ChatMessageView) bindings[1],
                (TouchOwnerFrameLayout) bindings[0],
                (ImageView) bindings[4],
                (View) bindings[3],
                (ImageView) bindings[2]);
        this.messageView.setTag(null);
        this.touchFrame.setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding return this binding for it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask that executeBindings tests, so the first pass applies all three
            // listeners, null ones included.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than these three returns false and leaves the variable unset.
        boolean variableSet = true;
        if (86 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (89 == variableId) {
            setLongClickListener((View.OnLongClickListener) variable);
        } else if (66 == variableId) {
            setHighlighted((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Only the click and long-click setters notify property observers; the user click setter
        // just marks its bit.
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void setUserClickListener(@Nullable View.OnClickListener userClickListener) {
        this.userClickListener = userClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setLongClickListener(@Nullable View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public void setMessageItem(@Nullable ChatMessageRow messageItem) {
        // Nothing in the layout reads the row, so a new one schedules no rebind.
        this.messageItem = messageItem;
    }

    @Override
    public void setHighlighted(@Nullable Boolean highlighted) {
        // Stored only, like the row; executeBindings never reads it.
        this.highlighted = highlighted;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The swap happens under the same lock as the setters, so a bit set during a rebind is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        View.OnClickListener userClickListener = this.userClickListener;
        View.OnLongClickListener longClickListener = this.longClickListener;

        if ((dirtyFlags & 0x9L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.touchFrame, clickListener);
        }
        // Example: after only setUserClickListener the mask is 0x2. 0x2 & 0x9 is 0 and 0x2 & 0xc
        // is 0, so only the channel click listener is set.
        if ((dirtyFlags & 0xaL) != 0) {
            ChatMessageView.setChannelClickListener(this.messageView, userClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ChatMessageView.setChannelLongClickListener(this.messageView, longClickListener);
        }
    }
}
