/*
 * Binds a channel row that contains an included header binding. A click listener, a sort value and
 * a Channel model drive the nickname title, an "@"-prefixed id subtitle, a description on the date
 * view, the thumbnail's visibility and the header's item. Bits from setVariable, and from header
 * reports routed by onFieldChange, collect in dirtyFlags. executeBindings clears them, writes only
 * the affected views and then flushes the header's own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the header as well, so the two stay in
 * step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public class ChannelItemBinding2 extends ThumbnailHeaderBinding  {

    /**
     * The view at index 1 (the container) holds one include, which is stored at index 6. Index 7
     * is the border view, found by id. Together they fill the 8 slots passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
                new String[] {"layout_decorated_channel_icon"},
                new int[] {6},
                new int[] {R.layout.layout_decorated_channel_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.border, 7);
    }
    /**
     * Starts fully set. 0x10 is the full-rebind bit, and every mask in executeBindings includes
     * it.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout root;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public ChannelItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChannelItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the header binding, the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (app.databinding.SingleItemBaseBinding) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.dateView.setTag(null);
        this.subtitleView.setTag(null);
        setContainedBinding(this.filterHeader);
        this.titleView.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.thumbnailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to 0x10 and invalidating the header makes both rebind everything on
                // the next pass.
                dirtyFlags = 0x10L;
        }
        filterHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header alone is enough to report true, even when this binding's own
        // flags are clear.
        if (filterHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids map to bits as follows: 113 sets 0x2 for the listener, 138 sets 0x4 for the sort
            // value and 22 sets 0x8 for the channel. Any other id returns false.
            if (113 == variableId) {
                mClickListener = (android.view.View.OnClickListener) variable;
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(113);
                requestRebind();
            }
            else if (138 == variableId) {
                mThumbnailModel = (app.search.SearchResultChannelSortType.Sort) variable;
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(138);
                requestRebind();
            }
            else if (22 == variableId) {
                mChannelModel = (app.channel.model.Channel) variable;
                synchronized(this) {
                    dirtyFlags |= 0x8L;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        filterHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterHeader((app.databinding.SingleItemBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterHeader(app.databinding.SingleItemBaseBinding FilterHeader, int fieldId) {
        // Only field id 0 from the header is recorded, as bit 0x1; other ids return false and set
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        app.search.SearchResultChannelSortType.Sort thumbnailModel = mThumbnailModel;
        app.channel.model.Channel channelModel = mChannelModel;
        boolean officialVisibility = false;
        java.lang.String channelIdText = null;
        java.lang.String nickname = null;

        // 0x18 covers a channel change or a full rebind, and any value passing it also passes the
        // 0x1c test. A null channelModel leaves the nickname null and the official flag false, and
        // the concatenation below then gives "@null".
        if ((dirtyFlags & 0x1cL) != 0 && (dirtyFlags & 0x18L) != 0) {
                    if (channelModel != null) {
                        // read channelModel.nickname
                        nickname = channelModel.getNickname();
                        // read channelModel.isOfficial
                        officialVisibility = channelModel.isOfficial();
                        // read channelModel.id
                        channelIdText = channelModel.getId();
                    }
                    // read "@" + channelModel.id
                    channelIdText = "@" + channelIdText;
        }

        // 0x1c adds the sort bit 0x4. A sort-only change (flags 0x4) re-runs setDescription but
        // leaves the title, subtitle, header item and thumbnail alone.
        if ((dirtyFlags & 0x1cL) != 0) {
            app.ui.binding.CaptureBindingsKt.setDescription(this.dateView, channelModel, thumbnailModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, channelIdText);
                this.filterHeader.setItem(channelModel);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, nickname);
                app.base.AppExtensionsKt.setVisibleGone(this.thumbnailView, officialVisibility);
        }
        // 0x12 covers a listener change or a full rebind.
        if ((dirtyFlags & 0x12L) != 0) {
            app.base.AppExtensionsKt.setOnSafeClickListener(this.root, clickListener);
        }
        // Flushes the header's pending bindings in this same pass, after its item was set above.
        // Bit 0x1 from the header is in none of the masks, so a header report alone leads only to
        // this call.
        executeBindingsOn(this.filterHeader);
    }

    /* flag mapping
        flag 0 (0x1L): filterHeader
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): thumbnailModel
        flag 3 (0x8L): channelModel
        flag 4 (0x10L): null
    flag mapping end*/
}
