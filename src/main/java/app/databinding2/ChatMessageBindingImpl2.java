/*
 * Routes a click listener and a long-click listener into a chat message row. The setters store the
 * listener, OR bit 0x1 or 0x2 into dirtyFlags and request a rebind. executeBindings() takes and
 * clears the flags and pushes each listener whose bit, or the full-rebind bit 0x8, is set. The
 * click listener reaches both the message view's channel and the touch layout; the long-click
 * listener reaches only the message view.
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
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.ChatMessageView;

public class ChatMessageBindingImpl2 extends ChatMessageBinding2 {
    /**
     * Slots 2 to 4 are found by view id. Slots 0 and 1, the touch layout and the message view, are
     * found by binding tag and have their tags cleared in the constructor.
     */
    public static final SparseIntArray viewIdMap;
    // Bits 0x1 and 0x2 mark the click and long-click listeners as changed; 0x8 rebinds all.
    public long dirtyFlags;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ullMark, 2);
        viewIdMap.put(R.id.userIcon, 3);
        viewIdMap.put(R.id.speak, 4);
    }

    public ChatMessageBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ChatMessageBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (ChatMessageView) bindings[1],
                (TouchOwnerFrameLayout) bindings[0],
                (ImageView) bindings[4],
                (View) bindings[2],
                (ImageView) bindings[3]
                );
        // All bits set, so hasPendingBindings() reports pending work until invalidateAll() replaces the flags with 0x8.
        this.dirtyFlags = -1L;
        this.chatMessage.setTag(null);
        this.touchLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves only 0x8, so the first executeBindings() installs both listeners even if they are null.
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
        // Only stores the row; it raises no dirty bit and requests no rebind.
        this.mViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (89 == variableId) {
            setLongClickListener((View.OnLongClickListener) variable);
        }
        else if (22 == variableId) {
            // Bypasses setViewModel() but has the same effect.
            this.mViewModel = (ChatMessageRow) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setLongClickListener(View.OnLongClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized(this) {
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
        long dirtyFlags = 0;
        // Flags are swapped for 0 in one locked step, so a bit set during the view updates below
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        View.OnLongClickListener longClickListener = this.mLongClickListener;
        // Example: after setLongClickListener() alone the flags are 0x2, so 0x9 & 0x2 is 0 and the
        // click listeners stay as they were, while 0xa & 0x2 is non-zero and the long-click
        // listener is pushed. After construction the flags are 0x8, which matches both masks.
        if ((dirtyFlags & 0x9L) != 0) {
            ChatMessageView.setChannelClickListener(this.chatMessage, clickListener);
            AppExtensionsKt.setOnSafeClickListener(this.touchLayout, clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ChatMessageView.setChannelLongClickListener(this.chatMessage, longClickListener);
        }
    }
}
