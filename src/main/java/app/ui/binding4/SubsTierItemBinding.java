/*
 * Binds a subscription tier row to two variables. The visible flag (id 156) shows or hides the
 * root layout, and the tier badge (id 22) supplies the image URL, tier and months for the icon and
 * badge views. Setters record a dirty bit and request a rebind; executeBindings copies and clears
 * the bits, then updates only the views whose mask is set. The icon and badge views are passed
 * from the mapped array to the superclass, which holds them.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.subscription.SubsBadge;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SubsTierBadge;

public class SubsTierItemBinding extends TierBadgeBinding {

    /**
     * Bits: 1 means visible changed, 2 means tier changed and 4 means a full rebind; masks 5 and 6
     * pair each input with the full-rebind bit.
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public SubsTierItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Delegating through this(...) lets the mapped array feed the super constructor call,
        // which Java requires to come first; slot 0 is the root, slot 1 the icon and slot 2 the
        // badge.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SubsTierItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (SubsTierBadge) bindings[2]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.icon.setTag(null);
        this.badge.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so changes made during binding schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean visibleItem = this.visible;
        SubsBadge badge = tier;
        int badge3 = 0;
        String iconUrl = null;


        boolean visibleRoot2 = false;
        // This is 1 when the flag is null; for example a null flag gives 1 and the row is shown,
        // while Boolean.FALSE gives 0 and the row is hidden.
        int visibleRoot1 = (dirtyFlags & 5) != 0 ? visibleItem == null ? 1 : 0 : 0;
        if ((dirtyFlags & 5) != 0) {
            dirtyFlags |= visibleRoot1 != 0 ? 16 : 8;
        }
        int badge2 = 0;
        if ((dirtyFlags & 6) != 0) {
            // A null tier leaves the URL null and tier and months at 0, and these values are still
            // pushed to the views.
            if (badge != null) {
                iconUrl = badge.getImageUrl();
                badge3 = badge.getMonths();
                badge2 = badge.getTier();
            }
        }
        if ((dirtyFlags & 5) != 0) {
            // a missing flag counts as visible
            visibleRoot2 = visibleRoot1 != 0 ? true : visibleItem.booleanValue();
        }
        if ((dirtyFlags & 5) != 0) {
            AppExtensionsKt.setVisibleGone(this.rootLayout, visibleRoot2);
        }
        if ((dirtyFlags & 6) != 0) {
            // The icon and badge are refreshed together from the same tier snapshot, on a tier
            // change or a full rebind.
            AppExtensionsKt.loadImage(this.icon, iconUrl, null, null);
            SubsTierBadge tierBadge = this.badge;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tierBadge, "view");
            tierBadge.setTier(badge2, badge3, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, which satisfies both masks 5 and 6, so every view is bound on the
            // next pass.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object data) {
        switch (variableId) {
            // Each accepted id goes through its setter so that the dirty bit and the property
            // notification are applied as well; unknown ids return false.
            case 156:
                setVisible((Boolean) data);
                return true;
            case 22:
                setTier((SubsBadge) data);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int switchPrimer) {
        return false;
    }

    @Override
    public void setTier(SubsBadge badge) {
        this.tier = badge;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }
}
