/*
 * Wires three listeners into a chat row and keeps a ChatMessageRow alongside them. Each listener
 * setter stores its value, ORs one bit into dirtyFlags and requests a rebind. executeBindings()
 * takes and clears the flags and reinstalls only the listeners whose bit, or the full-rebind bit
 * 0x10, is set. The click listener reaches the channel name and the touch layout, the long-click
 * listener only the channel name, and the reply listener the avatar and the action icon.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.livechat.rows.ChatMessageRow;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.widget.TouchOwnerFrameLayout;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.ChannelNameView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.ChatTextView;

public class ChatChannelBindingImpl extends ChatChannelBinding {
    /**
     * Slots 4 to 7 are found by view id. Slots 0 to 3 (touch layout, channel name, avatar, action
     * icon) are found by binding tag, which is why only those four have their tags cleared below.
     */
    public static final SparseIntArray viewIdMap;
    // Bits 0x1, 0x2 and 0x4 mark the long-click, click and reply listeners as changed; 0x10 rebinds all.
    public long dirtyFlags;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ullMark, 4);
        viewIdMap.put(R.id.userIcon, 5);
        viewIdMap.put(R.id.speak, 6);
        viewIdMap.put(R.id.colon, 7);
    }

    public ChatChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private ChatChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (ChannelNameView) bindings[1],
                (ChatTextView) bindings[7],
                (TouchOwnerFrameLayout) bindings[0],
                (ImageView) bindings[2],
                (ImageView) bindings[6],
                (ImageView) bindings[3],
                (View) bindings[4],
                (ImageView) bindings[5]
                );
        // -1 sets every bit, so hasPendingBindings() reports pending work until invalidateAll() narrows the flags to the
        // full-rebind bit.
        this.dirtyFlags = -1L;
        this.channelName.setTag(null);
        this.touchLayout.setTag(null);
        this.avatar.setTag(null);
        this.actionIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 with 0x10 alone, so the first executeBindings() pass installs all listeners, including
        // null ones.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(ChatMessageRow viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (89 == variableId) {
            setLongClickListener((View.OnLongClickListener) variable);
        }
        else if (18 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (139 == variableId) {
            setReplyClickListener((View.OnClickListener) variable);
        }
        else if (22 == variableId) {
            // Assigned directly, with the same effect as setViewModel().
            this.mViewModel = (ChatMessageRow) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLongClickListener(View.OnLongClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized(this) {
            // Bits are ORed in under the lock, so concurrent setters cannot erase each other's
            // changes before executeBindings() runs.
            dirtyFlags |= 0x1L;
        }
        // Reports the change to property-change listeners under the same id that setVariable()
        // dispatches on.
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setReplyClickListener(View.OnClickListener ReplyClickListener) {
        this.mReplyClickListener = ReplyClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are read after the flags are taken, so a setter that ran just before still has
        // its new value installed in this pass.
        View.OnLongClickListener longClickListener = this.mLongClickListener;
        View.OnClickListener clickListener = this.mClickListener;
        View.OnClickListener replyClickListener = this.mReplyClickListener;
        // Each mask is one listener bit plus 0x10. Example: after only setClickListener() the
        // flags are 0x2, so 0x11 & 0x2 is 0 and 0x12 & 0x2 is 0x2, and only the click listeners
        // are reinstalled; a full rebind (0x10) matches all three masks.
        if ((dirtyFlags & 0x11L) != 0) {
            this.channelName.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.channelName, clickListener);
            AppExtensionsKt.setOnSafeClickListener(this.touchLayout, clickListener);
        }
        // The reply listener goes to both the avatar and the action icon, so both change together.
        if ((dirtyFlags & 0x14L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.avatar, replyClickListener);
            AppExtensionsKt.setOnSafeClickListener(this.actionIcon, replyClickListener);
        }
    }
}
