/*
 * Binds a constraint-layout row to a game and a channel. The game's title fills titleText, and the
 * channel supplies the icon image, the nickname text, the icon's content description and the
 * official badge's visibility. setItemHolder and setItem store a value, set a dirty bit and
 * request a rebind. executeBindings then updates only the views tied to the bits that were set,
 * and setVariable routes each numeric id to these setters.
 */
package app.databinding;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.channel.model.Channel;
import app.game.model.Game2;

import jp.co.bravolix.openrecviewapp.R;

public class ConstraintItemBinding extends ItemBaseBinding2  {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Dirty bits are 0x1 for the game, 0x2 for the channel and 0x4 for a full refresh. The value
     * -1 holds until the constructor's invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1;

    public ConstraintItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps five views: the root at index 0, icon at 1, nameText at 2, officialIcon
        // at 3 and titleText at 4. The private constructor hands them to the base class in its own
        // parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ConstraintItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.icon.setTag(null);

        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.officialIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 38 carries the game and id 15 the channel. A value of another type under these ids
        // fails the cast with ClassCastException.
        if (38 == variableId) {
            setItemHolder((Game2) variable);
        }
        else if (15 == variableId) {
            setItem((Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemHolder(@Nullable Game2 ItemHolder) {
        this.mItemHolder = ItemHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding. requestRebind schedules
        // executeBindings instead of running it here, so several setter calls fold into one pass.
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable Channel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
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
        Game2 itemHolder = mItemHolder;
        java.lang.String itemHolderTitle1 = null;
        Channel item = mItem;
        java.lang.String itemNickname = null;
        boolean itemIsOfficial = false;
        java.lang.String itemIcon = null;

        // Mask 0x7 covers all three bits, so any pending change enters this block, and the two
        // inner masks then split the work. For example, a setItem call alone leaves 0x2. Because
        // 0x2 & 0x5 is 0, the title is left as is, and because 0x2 & 0x6 is nonzero, the channel
        // views update.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {
                    if (itemHolder != null) {
                        // read itemHolder.title
                        itemHolderTitle1 = itemHolder.getTitle();
                    }
                if ((dirtyFlags & 0x5L) != 0) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemHolderTitle1);
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null channel the locals keep null and false, so the name and icon are
                    // bound to null and setVisibleGone receives false for the official badge.
                    if (item != null) {
                        // read item.nickname
                        itemNickname = item.getNickname();
                        // read item.icon.url
                        itemIcon = item.getIcon().getSmallUrl();
                        // read item.official
                        itemIsOfficial = item.isOfficial();
                    }
                if ((dirtyFlags & 0x6L) != 0) {
                        app.base.AppExtensionsKt.setUserIcon(this.icon, itemIcon);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemNickname);
                        app.base.AppExtensionsKt.setVisibleGone(this.officialIcon, itemIsOfficial);
                        if (Build.VERSION.SDK_INT >= 4) {
                        this.icon.setContentDescription(itemNickname);
                        }
                }
            }
        }
        // batch finished
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): itemHolder
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
