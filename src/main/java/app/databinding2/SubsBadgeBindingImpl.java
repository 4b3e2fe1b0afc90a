/*
 * Binds a subscription badge row. Each of twenty-one setters stores its value, sets one bit in
 * mDirtyFlags and requests a rebind, and executeBindings then applies only the updates whose masks
 * overlap the pending bits. Most variables map straight to one view's listener, visibility or
 * text. The badge item, premium and badgeVisible instead feed a shared computation that decides
 * whether the badge icon, tier badge and rootView show, and it adds derived bits above 0x200000 to
 * route the later steps.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SubsTierBadge;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BadgeItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BadgeSubscriptionItem;

public class SubsBadgeBindingImpl extends SubsBadgeBinding  {

    /**
     * This is the LinearLayout in slot 0 of the bindings array, kept here because the base type
     * has no field for it.
     */
    public final LinearLayout rootLayout;

    public SubsBadgeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id-only views are mapped (the map is null), so mapBindings fills all fourteen slots
        // from binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, null));
    }
    private SubsBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed and does not follow field names. For example, slot 1 becomes
        // titleView, slot 4 becomes rootView and slot 13 becomes iconView.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (ImageView) bindings[2]
            , (SubsTierBadge) bindings[3]
            );
        // Every mapped view, rootLayout included, has its tag cleared once it is assigned.
        this.rootView.setTag(null);
        this.frameView.setTag(null);
        this.avatarView.setTag(null);
        this.iconView.setTag(null);
        this.containerView.setTag(null);
        this.nameView.setTag(null);
        this.labelView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.actionView.setTag(null);
        this.extraView.setTag(null);
        this.badgeIconView.setTag(null);
        this.tierBadge.setTag(null);
        // Registers the binding on the root under R.id.dataBinding, and invalidateAll then
        // schedules the first full pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit alone. That is enough
                // because every view-update mask in executeBindings includes 0x200000.
                mDirtyFlags = 0x200000L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes each variable id to its typed setter. A value of the wrong type throws
        // ClassCastException at the cast, and an unrecognized id returns false and leaves state
        // untouched.
        if (64 == variableId) {
            setActionEnabled((Boolean) variable);
        }
        else if (79 == variableId) {
            setBadgeVisible((Boolean) variable);
        }
        else if (141 == variableId) {
            setBadgeItem((BadgeItem) variable);
        }
        else if (60 == variableId) {
            setContainerVisible((Boolean) variable);
        }
        else if (65 == variableId) {
            setExtraVisible((Boolean) variable);
        }
        else if (58 == variableId) {
            setFrameVisible((Boolean) variable);
        }
        else if (59 == variableId) {
            setIconVisible((Boolean) variable);
        }
        else if (62 == variableId) {
            setLabelVisible((Boolean) variable);
        }
        else if (127 == variableId) {
            setOnActionClick((View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setOnAvatarClick((View.OnClickListener) variable);
        }
        else if (26 == variableId) {
            setOnContainerClick((View.OnClickListener) variable);
        }
        else if (132 == variableId) {
            setOnExtraClick((View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setOnFrameClick((View.OnClickListener) variable);
        }
        else if (20 == variableId) {
            setOnIconClick((View.OnClickListener) variable);
        }
        else if (27 == variableId) {
            setOnLabelClick((View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setOnNameClick((View.OnClickListener) variable);
        }
        else if (142 == variableId) {
            setOnRootClick((View.OnClickListener) variable);
        }
        else if (78 == variableId) {
            setPremium((Boolean) variable);
        }
        else if (97 == variableId) {
            setSubtitle((String) variable);
        }
        else if (99 == variableId) {
            setTitle((String) variable);
        }
        else if (61 == variableId) {
            setNameVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionEnabled(Boolean ActionEnabled) {
        this.mActionEnabled = ActionEnabled;
        synchronized(this) {
            // Each setter stores its value first, then ORs in its own bit under the lock: 0x400
            // for actionEnabled, 0x4 for badgeItem, 0x2000 for premium, and 0x4000 for
            // badgeVisible. Setting the same value again still marks the bit and requests a
            // rebind.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setBadgeVisible(Boolean BadgeVisible) {
        this.mBadgeVisible = BadgeVisible;
        synchronized(this) {
            // A badgeVisible change recomputes the tier badge and rootView visibility, but not the
            // badge icon, whose mask 0x202004 lacks 0x4000.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setBadgeItem(BadgeItem BadgeItem) {
        this.mBadgeItem = BadgeItem;
        synchronized(this) {
            // A new badge item reaches the most steps: the image URL, the tier, and the visibility
            // of the badge icon, tier badge and rootView.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setContainerVisible(Boolean ContainerVisible) {
        this.mContainerVisible = ContainerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setExtraVisible(Boolean ExtraVisible) {
        this.mExtraVisible = ExtraVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setFrameVisible(Boolean FrameVisible) {
        this.mFrameVisible = FrameVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setIconVisible(Boolean IconVisible) {
        this.mIconVisible = IconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setLabelVisible(Boolean LabelVisible) {
        this.mLabelVisible = LabelVisible;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setOnActionClick(View.OnClickListener OnActionClick) {
        this.mOnActionClick = OnActionClick;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setOnAvatarClick(View.OnClickListener OnAvatarClick) {
        this.mOnAvatarClick = OnAvatarClick;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOnContainerClick(View.OnClickListener OnContainerClick) {
        this.mOnContainerClick = OnContainerClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setOnExtraClick(View.OnClickListener OnExtraClick) {
        this.mOnExtraClick = OnExtraClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setOnFrameClick(View.OnClickListener OnFrameClick) {
        this.mOnFrameClick = OnFrameClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOnIconClick(View.OnClickListener OnIconClick) {
        this.mOnIconClick = OnIconClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setOnLabelClick(View.OnClickListener OnLabelClick) {
        this.mOnLabelClick = OnLabelClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setOnNameClick(View.OnClickListener OnNameClick) {
        this.mOnNameClick = OnNameClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setOnRootClick(View.OnClickListener OnRootClick) {
        this.mOnRootClick = OnRootClick;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setPremium(Boolean Premium) {
        this.mPremium = Premium;
        synchronized(this) {
            // A premium change recomputes the badge icon and rootView visibility, but not the tier
            // badge, whose mask 0x204004 lacks 0x2000.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setNameVisible(Boolean NameVisible) {
        this.mNameVisible = NameVisible;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor got a count of zero, so there are no observed fields. Change
        // tracking therefore rests on the setters alone.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets setters that run during this pass
        // queue their bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every variable is read once into a local so that all updates in this pass see the same
        // values.
        Boolean containerVisible = mContainerVisible;
        View.OnClickListener onNameClick = mOnNameClick;
        BadgeItem badgeItem = mBadgeItem;
        View.OnClickListener onLabelClick = mOnLabelClick;
        View.OnClickListener onIconClick = mOnIconClick;
        View.OnClickListener onExtraClick = mOnExtraClick;
        View.OnClickListener onFrameClick = mOnFrameClick;
        String subtitle = mSubtitle;
        Boolean labelVisible = mLabelVisible;
        View.OnClickListener onContainerClick = mOnContainerClick;
        Boolean actionEnabled = mActionEnabled;
        Boolean nameVisible = mNameVisible;
        Boolean frameVisible = mFrameVisible;
        Boolean premium = mPremium;
        Boolean badgeVisible = mBadgeVisible;
        View.OnClickListener onRootClick = mOnRootClick;
        String title = mTitle;
        Boolean iconVisible = mIconVisible;
        Boolean extraVisible = mExtraVisible;
        View.OnClickListener onActionClick = mOnActionClick;
        View.OnClickListener onAvatarClick = mOnAvatarClick;

        // rootVisibleWithPeriod starts true so that, when premium is off, a period alone makes
        // rootView visible. The other defaults (false, 0 or null) mean hidden or empty.
        boolean rootVisibleWithPeriod = true;
        boolean rootVisible = false;
        int periodMonths = 0;
        boolean hasPeriod = false;
        BadgeSubscriptionItem subscription = null;
        String imageUrl = null;
        int tier = 0;

        // This block runs when the badge item, premium or badgeVisible changed, or on a full
        // refresh, because all three visibility rules depend on whether the subscription has
        // months.
        if ((dirtyFlags & 0x206004L) != 0) {
            if ((dirtyFlags & 0x200004L) != 0) {
                if (badgeItem != null) {
                    imageUrl = badgeItem.getImageUrl();
                }
            }

            // The subscription is read even when only premium or badgeVisible changed, so
            // hasPeriod reflects the current badge item.
            if (badgeItem != null) {
                subscription = badgeItem.getSubscription();
            }

            Integer badgeItemSubscriptionMonths = null;
            if (subscription != null) {
                badgeItemSubscriptionMonths = subscription.getMonths();
            }

            // A null badge item, null subscription or null months all unbox to 0. hasPeriod is
            // then false, and the badge icon, tier badge and rootView are set hidden when their
            // masks match.
            periodMonths = ViewDataBinding.safeUnbox(badgeItemSubscriptionMonths);

            hasPeriod = periodMonths > 0;
            // Derived bits route the later steps. 0x800000 or 0x400000 is for the tier badge,
            // 0x2000000 or 0x1000000 for the badge icon, and 0x20000000 or 0x10000000 for
            // rootView, with the higher bit of each pair meaning hasPeriod is true. These bits
            // live only in the local copy and are not written back to mDirtyFlags.
            if ((dirtyFlags & 0x204004L) != 0) {
                if (hasPeriod) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x202004L) != 0) {
                if (hasPeriod) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x206004L) != 0) {
                if (hasPeriod) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }

            // Tier is read only on a badge item change or a full refresh, since setTier is its
            // only user.
            if ((dirtyFlags & 0x200004L) != 0) {
                Integer safeBadgeItemSubscriptionTier = null;
                if (subscription != null) {
                    safeBadgeItemSubscriptionTier = subscription.getTier();
                }

                tier = ViewDataBinding.safeUnbox(safeBadgeItemSubscriptionTier);
            }
        }
        boolean isSubtitle = false;
        // A null or empty subtitle gives false, while a four-character subtitle has length 4 and
        // gives true.
        if ((dirtyFlags & 0x200080L) != 0) {
            isSubtitle = (subtitle != null ? subtitle.length() : 0) > 0;
        }
        boolean premiumNotVisible = false;
        // Mask 0x22000000 holds the two derived bits that are set only when hasPeriod is true.
        // Premium is therefore read only when a period exists and the badge icon or rootView rule
        // needs it. A null premium counts as false, which makes premiumNotVisible true.
        if ((dirtyFlags & 0x22000000L) != 0) {
            premiumNotVisible = !ViewDataBinding.safeUnbox(premium);

            // 0x8000000 or 0x4000000 records whether premium is off or on, for use by the rootView
            // rule.
            if ((dirtyFlags & 0x20000000L) != 0) {
                if (premiumNotVisible) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        boolean periodNotVisible = false;
        // For the tier badge, badgeVisible true hides it. A null badgeVisible counts as false,
        // which leaves the tier badge visible when a period exists.
        if ((dirtyFlags & 0x800000L) != 0) {
            periodNotVisible = !ViewDataBinding.safeUnbox(badgeVisible);
        }

        long tierBadgeFlags = dirtyFlags & 0x204004L;
        // && binds tighter than ?:, so the tier badge shows only when its mask matched, months are
        // above 0, and badgeVisible is not true. For example, months 3 with badgeVisible null
        // gives true.
        boolean tierBadgeVisible = tierBadgeFlags != 0 && hasPeriod ? periodNotVisible : false;
        long badgeIconFlags = dirtyFlags & 0x202004L;
        // The badge icon likewise shows only when its mask matched, months are above 0, and
        // premium is not true. For example, months 3 with premium true gives false.
        boolean badgeIconVisible = badgeIconFlags != 0 && hasPeriod ? premiumNotVisible : false;
        // periodNotVisible is recomputed for the rootView rule because the earlier read, under
        // 0x800000, is skipped when only premium changed. When both bits are set, the two reads
        // agree.
        if ((dirtyFlags & 0x4000000L) != 0) {
            periodNotVisible = !ViewDataBinding.safeUnbox(badgeVisible);
        }
        // rootView shows for a subscription period unless premium and badgeVisible are both set
        if ((dirtyFlags & 0x20000000L) != 0) {
            // For example, months 3 with premium true and badgeVisible true gives false here, so
            // rootView is hidden. The same values with badgeVisible false give true.
            if (!premiumNotVisible) {
                rootVisibleWithPeriod = periodNotVisible;
            }
        }
        else {
            rootVisibleWithPeriod = false;
        }
        long rootFlags = dirtyFlags & 0x206004L;
        // When rootFlags is zero the badge block did not run, and the rootView visibility update
        // below is skipped as well, so the false default is never applied.
        if (rootFlags != 0 && hasPeriod) {
            rootVisible = rootVisibleWithPeriod;
        }

        if ((dirtyFlags & 0x208000L) != 0) {
            // rootView gets onRootClick through setOnSafeClickListener, as does every listener set
            // in this pass.
            AppExtensionsKt.setOnSafeClickListener(this.rootView, onRootClick);
        }
        if (rootFlags != 0) {
            AppExtensionsKt.setVisibleGone(this.rootView, rootVisible);
        }
        if ((dirtyFlags & 0x200002L) != 0) {
            // Listener and visibility pairs here do not follow view names. frameView takes
            // onNameClick (bit 0x2) and frameVisible (0x1000), avatarView takes onLabelClick and
            // iconVisible, and nameView takes onFrameClick.
            AppExtensionsKt.setOnSafeClickListener(this.frameView, onNameClick);
        }
        if ((dirtyFlags & 0x201000L) != 0) {
            AppExtensionsKt.setVisibleGone(this.frameView, frameVisible);
        }
        if ((dirtyFlags & 0x200008L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.avatarView, onLabelClick);
        }
        if ((dirtyFlags & 0x220000L) != 0) {
            AppExtensionsKt.setVisibleGone(this.avatarView, iconVisible);
        }
        if ((dirtyFlags & 0x200010L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.iconView, onIconClick);
        }
        // One subtitle bit drives three updates. iconView and subtitleView both show only when the
        // subtitle is non-empty, and subtitleView receives the text even when it is null.
        if ((dirtyFlags & 0x200080L) != 0) {
            AppExtensionsKt.setVisibleGone(this.iconView, isSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            AppExtensionsKt.setVisibleGone(this.subtitleView, isSubtitle);
        }
        if ((dirtyFlags & 0x200200L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.containerView, onContainerClick);
        }
        if ((dirtyFlags & 0x200001L) != 0) {
            AppExtensionsKt.setVisibleGone(this.containerView, containerVisible);
        }
        if ((dirtyFlags & 0x200040L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.nameView, onFrameClick);
        }
        if ((dirtyFlags & 0x200800L) != 0) {
            AppExtensionsKt.setVisibleGone(this.nameView, nameVisible);
        }
        // Mask 0x300000 is onAvatarClick's bit 0x100000 plus the full-refresh bit, and it sets
        // labelView's listener.
        if ((dirtyFlags & 0x300000L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.labelView, onAvatarClick);
        }
        if ((dirtyFlags & 0x200100L) != 0) {
            AppExtensionsKt.setVisibleGone(this.labelView, labelVisible);
        }
        if ((dirtyFlags & 0x210000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x280000L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.actionView, onActionClick);
        }
        if ((dirtyFlags & 0x200400L) != 0) {
            // actionEnabled controls actionView's visibility, not its enabled state.
            AppExtensionsKt.setVisibleGone(this.actionView, actionEnabled);
        }
        if ((dirtyFlags & 0x200020L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.extraView, onExtraClick);
        }
        if ((dirtyFlags & 0x240000L) != 0) {
            AppExtensionsKt.setVisibleGone(this.extraView, extraVisible);
        }
        if (badgeIconFlags != 0) {
            AppExtensionsKt.setVisibleGone(this.badgeIconView, badgeIconVisible);
        }
        // Loads the badge image and sets the tier badge from tier and months. With no subscription
        // both values are 0, and with no badge item loadImage receives a null URL.
        if ((dirtyFlags & 0x200004L) != 0) {
            AppExtensionsKt.loadImage(this.badgeIconView, imageUrl, null, null);
            this.tierBadge.setTier(tier, periodMonths, null);
        }
        if (tierBadgeFlags != 0) {
            // The tier badge's visibility is updated separately from its tier, under the wider
            // mask that also covers badgeVisible.
            AppExtensionsKt.setVisibleGone(this.tierBadge, tierBadgeVisible);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
