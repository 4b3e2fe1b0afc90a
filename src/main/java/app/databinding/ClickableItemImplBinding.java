/*
 * Binds a GameDetail to an item view, refreshing the root's click listener, the icon, the title
 * and a label from three variables. setVariable stores each value, marks its bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears the flags and touches only the
 * views whose inputs changed. The bits are 0x1 for the listener, 0x2 for the view style and 0x4
 * for the item; invalidateAll sets 0x8 to force everything.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CaptureBindingsKt;
import app.base.AppExtensionsKt;
import app.discover.model.SortType;
import app.game.model.Game2;
import app.game.model.GameDetail;
import jp.co.bravolix.openrecviewapp.R;

public class ClickableItemImplBinding extends ClickableItemBinding  {

    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mRoot;
    @NonNull
    public final TextView mLabel;

    public ClickableItemImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped from the tags in the inflated root, with no included layouts and
        // no id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private ClickableItemImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (ImageView) bindings[1], (TextView) bindings[2]);
        this.mIconView.setTag(null);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mLabel = (TextView) bindings[3];
        this.mLabel.setTag(null);
        this.mTitleView.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids are matched against fixed values; an unknown id returns false and changes
        // nothing.
        if (86 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(86);
            requestRebind();
        }
        else if (138 == variableId) {
            this.mViewStyle = (SortType) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(138);
            requestRebind();
        }
        else {
            if (22 != variableId) {
                return false;
            }
            this.mItem = (GameDetail) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a set that arrives during this
            // pass raises new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        SortType viewStyle = this.mViewStyle;
        GameDetail item = this.mItem;
        String itemGameTitle = null;
        String itemGameCoverUrl;
        // Because 0xc lies inside 0xe, this is true exactly when the item bit or the full-refresh
        // bit is set. If only the view style changed (0x2), the cover URL and title stay null here
        // but are never applied below.
        if ((dirtyFlags & 0xeL) != 0 && (dirtyFlags & 0xcL) != 0) {
            Game2 game;
            if (item != null) {
                game = item.getGame();
            } else {
                game = null;
            }
            if (game != null) {
                itemGameCoverUrl = game.getCoverUrl();
                itemGameTitle = game.getTitle();
            } else {
                itemGameCoverUrl = null;
            }
        } else {
            itemGameCoverUrl = null;
        }
        // This runs for an item change or a full refresh. A null item or null game passes a null
        // title and cover URL, so the views are cleared rather than left as they were.
        if ((dirtyFlags & 0xcL) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mIconView.setContentDescription(itemGameTitle);
            }
            AppExtensionsKt.setGameCover(this.mIconView, itemGameCoverUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, itemGameTitle);
        }
        // 0x9 fires for a new listener or a full refresh, so a null listener is applied as well.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mRoot.setOnClickListener(clickListener);
        }
        // The label depends on both the item and the view style, so a change to either one, or a
        // full refresh, recomputes it.
        if ((dirtyFlags & 0xeL) != 0) {
            CaptureBindingsKt.setDescription(this.mLabel, item, viewStyle);
        }
    }
}
