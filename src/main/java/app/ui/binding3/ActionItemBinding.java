/*
 * Binds one quality option row: the view model supplies the label, enabled state and two
 * visibility flags, `selected` drives the icon, and `clickListener` is put on the root layout.
 * Each setter in `setVariable` sets its own dirty bit and requests a rebind. `executeBindings`
 * then takes and clears the bits, and touches only the views whose mask matches. `invalidateAll`
 * sets bit 8, which every mask includes, so a full pass updates every view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.text.UiText;
import app.player.option.PlayerOptionViewData.QualityOption;
import jp.co.bravolix.openrecviewapp.R;

public class ActionItemBinding extends PlanCardBinding {
	/**
	 * Dirty bits: 1 view model, 2 click listener, 4 selected, 8 full rebind. Starting at -1 sets
	 * every bit until the constructor's invalidateAll narrows it to 8.
	 */
	public long dirtyFlags;
	public final ConstraintLayout rootLayout;
	
	public ActionItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Five views are found by binding index; no views are looked up by ID only and no includes
        // are mapped.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }
	
	private ActionItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Index 0 is the root ConstraintLayout, kept here. The other four go to the parent
        // constructor in its parameter order, which is not index order.
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[2], (TextView) objArr[4]);
        this.dirtyFlags = -1L;
        // Clearing the tags removes the layout's binding markers now that mapBindings has found
        // the views.
        this.icon.setTag(null);
        this.titleView.setTag(null);
        ConstraintLayout layout = (ConstraintLayout) objArr[0];
        this.rootLayout = layout;
        layout.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first full bind, so the views never show layout defaults once bindings
        // run.
        invalidateAll();
    }
	
	@Override // androidx.databinding.ViewDataBinding
	public void executeBindings() {
        long dirtyFlg;
        // Reading and clearing under the lock means a setter that runs during binding sets a fresh
        // bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlg = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QualityOption.Quality qualityVar = this.viewModel;
        View.OnClickListener listener = this.clickListener;
        Boolean selected = this.selected;
        String str = null;
        boolean safeUnbox = false;
        // Mask 9 is bit 1 (view model changed) or bit 8 (full rebind).
        long qualityDirty = dirtyFlg & 9;
        boolean isUll;
        boolean isEnabled;
        boolean isFullHd;
        float f;
        if (qualityDirty != 0) {
            UiText label;
            // A null view model gives no label, a disabled row and both visibility flags false.
            if (qualityVar != null) {
                isUll = qualityVar.isUll();
                isEnabled = qualityVar.isEnabled();
                isFullHd = qualityVar.isFullHd();
                label = qualityVar.getLabel();
            } else {
                label = null;
                isUll = false;
                isEnabled = false;
                isFullHd = false;
            }
            if (qualityDirty != 0) {
                dirtyFlg |= (isEnabled ? 32 : 16);
            }
            // Disabled rows are dimmed: enabled gives alpha 1.0, otherwise 0.3.
            f = (isEnabled ? 1.0f : 0.3f);
            if (label != null) {
                // The label is resolved against the root view's context, so resources follow that
                // context's configuration.
                str = label.resolveWithContext(getRoot().getContext());
            }
        } else {
            // These defaults are never applied, because the views below are touched only when mask
            // 9 is set.
            f = 0.0f;
            isUll = false;
            isEnabled = false;
            isFullHd = false;
        }
        // Mask 10 is bit 2 or bit 8, and mask 12 is bit 4 or bit 8.
        long listenerDirty = dirtyFlg & 10;
        long selectedDirty = dirtyFlg & 12;
        if (selectedDirty != 0) {
            // safeUnbox treats a null `selected` as false.
            safeUnbox = ViewDataBinding.safeUnbox(selected);
        }
        if (selectedDirty != 0) {
        	AppExtensionsKt.setVisibleInvisible(icon, safeUnbox);
        }
        if ((dirtyFlg & 9) != 0) {
            // Title visibility follows isFullHd and price visibility follows isUll. The subtitle
            // shows the resolved label.
            AppExtensionsKt.setVisibleGone(titleView, isFullHd);
            rootLayout.setEnabled(isEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, str);
            AppExtensionsKt.setVisibleGone(priceView, isUll);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                rootLayout.setAlpha(f);
            }
        }
        if (listenerDirty != 0) {
            // The listener is re-applied only when it changes or on a full rebind.
            AppExtensionsKt.setOnSafeClickListener(rootLayout, listener);
        }
    }
	
	@Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }
    
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough, because masks 9, 10 and 12 all contain it.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
    
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Variable ids: 129 is the view model, 86 the click listener, 51 selected. A false return
        // tells the caller this layout has no such variable. A value of the wrong type throws
        // ClassCastException at the cast.
        if (129 == i) {
            this.viewModel = (QualityOption.Quality) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(129);
            requestRebind();
        } else if (86 == i) {
            this.clickListener = (View.OnClickListener) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(86);
            requestRebind();
        } else if (51 != i) {
            return false;
        } else {
            this.selected = (Boolean) obj;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(51);
            requestRebind();
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, because the constructor passes 0 local fields, so nothing
        // arrives here.
        return false;
    }
}
