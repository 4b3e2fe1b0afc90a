/*
 * Data binding for a chat rule row that maps its three views and applies the click and long-click
 * listeners to the message view and the touch layout. Setters and invalidateAll set bits in
 * dirtyFlags under the object's lock and ask for a rebind. executeBindings then takes and clears
 * all bits at once, and reapplies only the listeners whose own bit, or the full-rebind bit, is
 * set.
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
 * Binding of the chat-rule message row (row_live_chat_message_chat_rule). It is bound like the
 * plain text row, but the row has no user icon and no low-latency mark, so those views stay null.
 * Bits 0x1 and 0x2 mark the click and long-click listeners changed, 0x8 a full rebind.
 */
public class MelvaRoMessageBindingImpl extends ChatMessageBinding2 {

    /**
     * Maps each view id to its slot in the array that mapBindings fills: slots 1 and 2 hold the
     * message and speak views, while slot 0 is filled from the root and becomes touchLayout.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.message, 1);
        viewIdMap.put(R.id.speak, 2);
    }

    public MelvaRoMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, message and speak. The null means no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private MelvaRoMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange never has a field to act
        // on.
        super(bindingComponent, root, 0,
                (ChatMessageView) bindings[1],
                (TouchOwnerFrameLayout) bindings[0],
                (ImageView) bindings[2],
                null,
                null);
        // Clears the tag on touchLayout, which data binding uses while mapping views. The root
        // then carries this binding under R.id.dataBinding so it can be found from the view.
        this.touchLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind, so both listeners are applied once even if neither is
        // ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, since 0x8 alone already selects
            // every block in executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(ChatMessageRow viewModel) {
        // Nothing in the layout reads the row, so a new one schedules no rebind.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell the variable was not taken; a value
        // of the wrong type throws ClassCastException at the cast.
        if (18 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (89 == variableId) {
            setLongClickListener((View.OnLongClickListener) variable);
        } else if (22 == variableId) {
            setViewModel((ChatMessageRow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Marks only the click bit, so the next executeBindings reapplies the click listener
            // and leaves the long-click one untouched.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.mLongClickListener = longClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during the
            // bind sets fresh bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        View.OnLongClickListener longClickListener = this.mLongClickListener;
        // The message's channel and the whole row share one click listener.
        if ((dirtyFlags & 0x9L) != 0) {
            ChatMessageView.setChannelClickListener(this.chatMessage, clickListener);
            AppExtensionsKt.setOnSafeClickListener(this.touchLayout, clickListener);
        }
        // Only the channel part of the message takes the long click.
        if ((dirtyFlags & 0xaL) != 0) {
            ChatMessageView.setChannelLongClickListener(this.chatMessage, longClickListener);
        }
    }
}
