/*
 * Binds a Channel to an icon-and-text item. setVariable stores the click handler (id 86, bit 0x1)
 * or the channel (id 15, bit 0x2) and schedules a rebind, and executeBindings applies only the
 * blocks whose bits are set. invalidateAll sets bit 0x4, which every mask in executeBindings
 * includes, so a full pass updates all views.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.channel.model.Channel;
import app.domain.resource.ImageUrl;
import jp.co.bravolix.openrecviewapp.R;

public class IconItemBinding extends IconTextBaseBinding  {

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout rootLayout;

    public IconItemBinding(DataBindingComponent bindingComponent, View fh) {
        // Three slots: the root at 0, the icon at 1 and the text at 2, with no includes and no
        // id-only views.
        this(bindingComponent, fh, ViewDataBinding.mapBindings(bindingComponent, fh, 3, null, null));
    }

    private IconItemBinding(DataBindingComponent bindingComponent, View fh, Object[] bindings) {
        super(bindingComponent, fh, 0
                , (ImageView) bindings[1], (TextView) bindings[2] );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.text.setTag(null);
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
        else if (15 == variableId) {
            this.member = (Channel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(15);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observable fields are registered, so field changes never cause a rebind here.
     */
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
        // field member.nickname
        String memberNickname = null;
        // field member.icon
        ImageUrl memberIcon = null;
        // field member.icon.largeUrl
        String memberIconLargeUrl = null;
        // field clickHandler
        View.OnClickListener clickHandler1 = clickHandler;
        // field member
        Channel member1 = member;

        // Mask 0x6 means a new channel or a full invalidation. If the channel or its icon is null,
        // the URL and nickname stay null and are still passed on below.
        if ((dirtyFlags & 0x6L) != 0) {
            if(member1 != null) {
                // read member.nickname
                memberNickname = member1.getNickname();
                // read member.icon
                memberIcon = member1.getIcon();
            }
            if(memberIcon != null) {
                // read member.icon.largeUrl
                memberIconLargeUrl = memberIcon.getLargeUrl();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 covers a new handler or a full invalidation. The handler is attached with
            // setOnSafeClickListener to the whole root view.
            AppExtensionsKt.setOnSafeClickListener(this.rootLayout, clickHandler1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The icon view uses the channel's large icon URL, unlike the small URL other rows
            // use.
            AppExtensionsKt.setUserIcon(this.icon, memberIconLargeUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, memberNickname);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
