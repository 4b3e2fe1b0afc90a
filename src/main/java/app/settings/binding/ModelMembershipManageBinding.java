/*
 * Binds a Membership row with an included tier badge: the subscription channel owner's large icon,
 * "@"-prefixed id and nickname, an action icon shown by the owner's official status, a click
 * listener on the outer frame, and a badge container driven by the subscribed flag. Each variable
 * has its own dirty bit, and executeBindings writes only the views whose bit or the invalidateAll
 * bit is set. The badge binding is contained in this one: invalidation, pending checks, the
 * lifecycle owner and execution are forwarded to it, and its tier and visibility are pushed from
 * the model first.
 */
package app.settings.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.BaseAdaptersKt;
import app.ui.binding4.TierBadgeBinding;
import app.channel.model.Channel;
import app.domain.resource.ImageUrl;
import app.subscription.Membership;
import app.subscription.SubsBadge;
import app.subscription.SubsChannel;
import jp.co.bravolix.openrecviewapp.R;

public class ModelMembershipManageBinding extends AccountBindingBase {

    /**
     * Describes one include: the badge layout sits inside slot 1, the ConstraintLayout, and its
     * binding is stored in slot 7 of the eight-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts SUB_BINDINGS = new ViewDataBinding.IncludedLayouts(8);

    static {
        SUB_BINDINGS.setIncludes(1, new String[]{"layout_subs_badge"}, new int[]{7}, new int[]{R.layout.layout_subs_badge});
    }

    public final FrameLayout badgeContainer;
    public final ConstraintLayout constraintLayout;
    public final FrameLayout frameLayout;

    // 0x1: subsBadge, 0x2: subscribed, 0x4: model, 0x8: clickListener, 0x10: invalidateAll
    public long dirtyFlags = -1L;

    public ModelMembershipManageBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // No views are found by ID alone, so the index map is null and every slot comes from tags
        // or the include.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, SUB_BINDINGS, null));
    }

    private ModelMembershipManageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 for the badge binding, which is observed as local field 0 and
        // reported through onFieldChange.
        super(bindingComponent, root, 1, (TierBadgeBinding) bindings[7], (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (ImageView) bindings[4]);
        // Makes this binding the badge's container, so a rebind the badge requests is routed
        // through this binding.
        setContainedBinding(subsBadge);
        iconView.setTag(null);
        nameView.setTag(null);
        subtitleView.setTag(null);
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        constraintLayout = (ConstraintLayout) bindings[1];
        constraintLayout.setTag(null);
        badgeContainer = (FrameLayout) bindings[6];
        badgeContainer.setTag(null);
        actionIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // Also invalidates the badge, so a full rebind refreshes the included layout too.
        subsBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set; the badge's own pending work is checked
        // afterwards, outside the lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (subsBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (105 == variableId) {
            clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(105);
            requestRebind();
        } else if (67 == variableId) {
            subscribed = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(67);
            requestRebind();
        } else if (22 == variableId) {
            model = (Membership) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the badge binding, is observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        TierBadgeBinding badgeBinding = (TierBadgeBinding) object;
        // Only field id 0 counts as a change; it sets 0x1, which keeps hasPendingBindings true
        // until the next pass clears the flags.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the badge binding the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        subsBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so values set during this pass schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean subscribed = this.subscribed;
        Membership model = this.model;
        View.OnClickListener clickListener = this.clickListener;

        // These defaults only matter when the model bit is clear, and in that case the
        // model-driven views are not written at all.
        boolean modelBadgeNotNull = true;
        boolean modelIsOfficial = false;
        // 0x12 is subscribed or invalidateAll. safeUnbox turns a null Boolean into false, so null
        // or FALSE makes notSubscribed true and TRUE makes it false.
        long subscribedDirty = 0x12L & dirtyFlags;
        boolean notSubscribed = subscribedDirty != 0L ? !ViewDataBinding.safeUnbox(subscribed) : false;
        // 0x14 is model or invalidateAll.
        long modelDirty = 0x14L & dirtyFlags;
        String modelSubsChannelOwnerNickname;
        String modelSubsChannelOwnerIdText;
        String modelSubsChannelOwnerIconLargeUrl;
        SubsBadge modelBadge;
        if (modelDirty != 0L) {
            SubsChannel modelSubsChannel;
            Channel modelOwner;
            if (model != null) {
                modelBadge = model.getBadge();
                modelSubsChannel = model.getSubsChannel();
                modelOwner = model.getOwner();
            } else {
                modelOwner = null;
                modelBadge = null;
                modelSubsChannel = null;
            }
            if (modelBadge == null) {
                modelBadgeNotNull = false;
            }
            Channel modelSubsChannelOwner;
            if (modelSubsChannel != null) {
                modelSubsChannelOwner = modelSubsChannel.getOwner();
            } else {
                modelSubsChannelOwner = null;
            }
            if (modelOwner != null) {
                modelIsOfficial = modelOwner.isOfficial();
            }
            String modelSubsChannelOwnerId;
            ImageUrl modelSubsChannelOwnerIcon;
            if (modelSubsChannelOwner != null) {
                modelSubsChannelOwnerId = modelSubsChannelOwner.getId();
                modelSubsChannelOwnerNickname = modelSubsChannelOwner.getNickname();
                modelSubsChannelOwnerIcon = modelSubsChannelOwner.getIcon();
            } else {
                modelSubsChannelOwnerId = null;
                modelSubsChannelOwnerIcon = null;
                modelSubsChannelOwnerNickname = null;
            }
            // Builds the shown id; for example, an owner id of abc becomes "@abc".
            modelSubsChannelOwnerIdText = "@" + modelSubsChannelOwnerId;
            // Large icon URL, or null when the owner or its icon is missing.
            modelSubsChannelOwnerIconLargeUrl = modelSubsChannelOwnerIcon != null ? modelSubsChannelOwnerIcon.getLargeUrl() : null;
        } else {
            modelSubsChannelOwnerIconLargeUrl = null;
            modelSubsChannelOwnerIdText = null;
            modelBadge = null;
            modelSubsChannelOwnerNickname = null;
        }
        // 0x18 is clickListener or invalidateAll.
        long clickListenerDirty = dirtyFlags & 0x18L;
        if (modelDirty != 0L) {
            // Tier and visibility are set together, and a model without a badge hides the badge.
            subsBadge.setTier(modelBadge);
            subsBadge.setVisible(modelBadgeNotNull);
            BaseAdaptersKt.setUserIcon(iconView, modelSubsChannelOwnerIconLargeUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameView, modelSubsChannelOwnerIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, modelSubsChannelOwnerNickname);
            // Follows isOfficial of model.getOwner(), not of the subscription channel owner used
            // for the texts; it is false when the model or that owner is null.
            BaseAdaptersKt.setVisibleGone(actionIcon, modelIsOfficial);
        }
        if (clickListenerDirty != 0L) {
            // The listener goes on the outer FrameLayout in slot 0.
            BaseAdaptersKt.setClickListener(frameLayout, clickListener);
        }
        if (subscribedDirty != 0L) {
            // Visibility follows notSubscribed, which is true when subscribed is false or null.
            BaseAdaptersKt.setVisibleGone(badgeContainer, notSubscribed);
        }
        // Runs the badge's pending bindings last, after its tier and visibility were set above.
        executeBindingsOn(subsBadge);
    }
}
