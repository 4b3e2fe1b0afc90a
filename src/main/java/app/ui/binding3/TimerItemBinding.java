/*
 * Binds a PollDetail to a timer row: the title shows the offset in whole seconds and receives the
 * click handler, and the subtitle shows the poll's title. setVariable sets bit 0x1 for the handler
 * (id 86) or 0x2 for the countdown (id 22), and invalidateAll sets 0x4. executeBindings applies
 * each group when its bit or 0x4 is set.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.poll.Poll;
import app.poll.PollDetail;
import jp.co.bravolix.openrecviewapp.R;

public class TimerItemBinding extends TimerBaseBinding  {

    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public TimerItemBinding(DataBindingComponent bindingComponent, View fh) {
        // Three slots: the root at 0, the title at 1 and the subtitle at 2.
        this(bindingComponent, fh, ViewDataBinding.mapBindings(bindingComponent, fh, 3, null, null));
    }

    private TimerItemBinding(DataBindingComponent bindingComponent, View fh, Object[] bindings) {
        super(bindingComponent, fh, 0
                , (TextView) bindings[1], (TextView) bindings[2] );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        fh.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (86 == variableId) {
            this.clickHandler = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(86);
            requestRebind();
        }
        else if (22 == variableId) {
            this.countdown = (PollDetail) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field item.offsetMillis
        long itemOffsetMillis = 0;
        // field item.offsetMillis / 1000
        long itemOffsetMillis1000 = 0;
        // field item
        PollDetail item = countdown;
        // field item.poll
        Poll itemPoll = null;
        // field item.poll.title
        String itemPollTitle = null;
        // field itemViewModel
        View.OnClickListener itemViewModel = clickHandler;

        // Mask 0x6 means a new countdown or a full invalidation. A null countdown gives an offset
        // of 0 and a null poll title. The division by 1000 truncates toward zero, so 90500 ms
        // gives 90 and -1500 ms gives -1.
        if ((dirtyFlags & 0x6L) != 0) {
            if(item != null) {
                // read item.offsetMillis
                itemOffsetMillis = item.offsetMillis;
                // read item.poll
                itemPoll = item.getPoll();
            }
            // read item.offsetMillis / 1000
            itemOffsetMillis1000 = (itemOffsetMillis) / (1000);
            if(itemPoll != null) {
                // read item.poll.title
                itemPollTitle = itemPoll.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 covers a new handler or a full invalidation. The handler is set on the
            // title view, not on the root.
            AppExtensionsKt.setOnSafeClickListener(this.title, itemViewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setSec receives whole seconds, not milliseconds.
            BindingAdaptersKt.setSec(this.title, itemOffsetMillis1000);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemPollTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, so a full invalidation rebinds the listener and both
                // texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
