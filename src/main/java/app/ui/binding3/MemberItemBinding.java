/*
 * Binds a member row from two sources: a YellProduct style supplies the points, the yells and the
 * badge image, and a Channel model supplies the icon. setVariable maps variable ids 86, 161 and 15
 * to the click listener, style and model and sets bits 0x1, 0x2 and 0x4; invalidateAll sets 0x8.
 * executeBindings snapshots and clears these bits, then updates each group of views only when its
 * own bit or 0x8 is set.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.channel.model.Channel;
import app.domain.resource.ImageUrl;
import app.yell.model.YellProduct;
import com.google.android.material.R;

public class MemberItemBinding extends ListItemBinding  {

    /**
     * Views with an id but no binding tag go into slots 5 to 8 of the nine-slot array. Slots 1 to
     * 4 hold the tagged views and slot 0 the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(jp.co.bravolix.openrecviewapp.R.id.guideline_member_icon, 6);
        sViewsWithIds.put(jp.co.bravolix.openrecviewapp.R.id.yell_text, 7);
        sViewsWithIds.put(jp.co.bravolix.openrecviewapp.R.id.point_icon, 8);
    }
    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout rootLayout;

    public MemberItemBinding(DataBindingComponent bindingComponent, View fh) {
        this(bindingComponent, fh, ViewDataBinding.mapBindings(bindingComponent, fh, 9, null, sViewsWithIds));
    }

    private MemberItemBinding(DataBindingComponent bindingComponent, View fh, Object[] bindings) {
        // Hands the mapped views to the superclass in that class's parameter order. Each tagged
        // slot is cast to the view type its position expects.
        super(bindingComponent, fh, 0
                , (LinearLayout) bindings[5], (Guideline) bindings[6], (ImageView) bindings[8], (TextView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3] , (TextView) bindings[7] );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be found from
        // that view.
        fh.setTag(jp.co.bravolix.openrecviewapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (86 == variableId) {
            this.itemClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(86);
            requestRebind();
        }
        else if (161 == variableId) {
            this.itemStyle = (YellProduct) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(161);
            requestRebind();
        }
        else if (15 == variableId) {
            this.itemModel = (Channel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(15);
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
        // field data.itemClickListener
        View.OnClickListener dataItemClickListener = itemClickListener;
        // field style.imageUrl
        String styleImageUrl = null;
        // field style
        YellProduct style = itemStyle;
        // field style.yells
        int styleYells = 0;
        // field style.points
        int stylePoints = 0;
        // field data.itemModel.icon.smallUrl
        String dataItemModelIconSmallUrl = null;
        // field data.itemModel
        Channel dataItemModel = itemModel;
        // field data.itemModel.icon
        ImageUrl dataItemModelIcon = null;

        // Mask 0xa means a new style or a full invalidation. With a null style the points and
        // yells stay 0 and the image URL stays null, so the counts are set to 0 rather than left
        // unchanged.
        if ((dirtyFlags & 0xaL) != 0) {
            if(style != null) {
                // read style.imageUrl
                styleImageUrl = style.getImageUrl();
                // read style.yells
                styleYells = style.getYells();
                // read style.points
                stylePoints = style.getPoints();
            }
        }
        // Mask 0xc covers a new model or a full invalidation. Both the model and its icon are
        // null-checked, so either one missing gives a null URL.
        if ((dirtyFlags & 0xcL) != 0) {
            if(dataItemModel != null) {
                // read data.itemModel.icon
                dataItemModelIcon = dataItemModel.getIcon();
                if(dataItemModelIcon != null) {
                    // read data.itemModel.icon.smallUrl
                    dataItemModelIconSmallUrl = dataItemModelIcon.getSmallUrl();
                }
            }
        }
        // Mask 0x9 covers a new click listener or a full invalidation; the listener goes on the
        // whole root view.
        if ((dirtyFlags & 0x9L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.rootLayout, dataItemClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Points go to titleView and yells to subtitleView, both through setNumber with a null
            // third argument.
            BindingAdaptersKt.setNumber(this.titleView, stylePoints, null);
            AppExtensionsKt.loadImage(this.badgeView, styleImageUrl, null, null);
            BindingAdaptersKt.setNumber(this.subtitleView, styleYells, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            AppExtensionsKt.setUserIcon(this.iconView, dataItemModelIconSmallUrl);
            // setVisibleGone receives whether the model is non-null, so a null model is handled
            // here even after the null URL has been applied.
            AppExtensionsKt.setVisibleGone(this.iconView, (((dataItemModel) != (null))?(true):(false)));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings, so it forces every group to
                // rebind.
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
        }
        return false;
    }
}
