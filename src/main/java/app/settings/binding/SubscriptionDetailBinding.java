/*
 * Binds one subscription order row: the channel owner's icon, user id and subtitle, the order
 * date, order type, pay type and payment status, plus a click icon and a container tied to the
 * disabled state. setVariable stores enabled, the click listener or the order, sets bit 1, 2 or 4
 * in mDirtyFlags and requests a rebind; bit 8 is the full refresh that invalidateAll sets.
 * executeBindings snapshots and clears the bits, derives values only for the dirty groups, then
 * updates each view group under its own mask: 0xc for order data, 0xa for the listener and 0x9 for
 * enabled.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.bugreport.dialog.view.PayTypeViews;
import app.channel.model.Channel;
import app.domain.resource.ImageUrl;
import app.purchase.PayType;
import app.purchase.PurchaseStatus;
import app.subscription.SubsChannel;
import app.subscription.SubsOrder;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import jp.co.bravolix.openrecviewapp.R;

import java.util.Date;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public class SubscriptionDetailBinding extends SubscriptionBaseBinding {

    /**
     * Maps the table layout's id to slot 10 of the eleven-slot array from mapBindings; the private
     * constructor casts slots 0 to 9 itself.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tableLayout, 10);
    }

    // views
    public final FrameLayout rootLayout;
    public final TextView dateText;
    public final TextView typeText;
    public final TextView typeLabel;
    public final TextView statusText;
    public final FrameLayout container;
    public final ImageView icon;

    public SubscriptionDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private SubscriptionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3, 10 and 2 go to the base class as icon, title, table and subtitle; this class
        // keeps the remaining slots in the fields below.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TableLayout) bindings[10], (TextView) bindings[2]);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = ((FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.dateText = ((TextView) bindings[4]);
        this.dateText.setTag(null);
        this.typeText = ((TextView) bindings[5]);
        this.typeText.setTag(null);
        this.typeLabel = ((TextView) bindings[6]);
        this.typeLabel.setTag(null);
        this.statusText = ((TextView) bindings[7]);
        this.statusText.setTag(null);
        this.container = ((FrameLayout) bindings[8]);
        this.container.setTag(null);
        this.icon = ((ImageView) bindings[9]);
        this.icon.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask in executeBindings (0x9, 0xa, 0xc), so it alone
            // refreshes every view.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known id sets one bit: 67 enabled (1), 105 listener (2), 22 order (4). Any other id
        // returns false without scheduling a pass.
        boolean variableSet = true;
        if (67 == variableId) {
            this.enabled = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(67);
            requestRebind();
        } else if (105 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(105);
            requestRebind();
        } else if (22 == variableId) {
            this.subscription = (SubsOrder) variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock keeps any bit that setVariable sets concurrently for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean enabled = this.enabled;
        View.OnClickListener clickListener = this.clickListener;
        SubsOrder subscription = this.subscription;
        // safeUnbox turns a null enabled into false, so a missing enabled value counts as
        // disabled. Outside the 0x9 mask the value stays false, and that block is skipped anyway.
        boolean disabled = (dirtyFlags & 0x9L) != 0 ? !ViewDataBinding.safeUnbox(enabled) : false;
        // Computed only for the 0xa mask, which is the only block that reads it; a null listener
        // makes it false.
        boolean hasClickListener = (dirtyFlags & 0xaL) != 0 && clickListener != null;

        Date subscriptionOrderAt;
        SubsOrder.OrderType subscriptionType;
        String subscriptionSubsChannelOwnerKey;
        String subscriptionSubsChannelOwnerIconLargeUrl;
        String subtitle;
        PurchaseStatus subscriptionStatus;
        PayType subscriptionPayType;
        if ((dirtyFlags & 0xcL) != 0) {
            SubsChannel subscriptionSubsChannel;
            // Null-safe walk from the order to its channel, owner and icon: a null at any step
            // leaves every value below it null instead of throwing.
            if (subscription != null) {
                subscriptionStatus = subscription.getStatus();
                subscriptionPayType = subscription.getPayType();
                subscriptionOrderAt = subscription.getOrderAt();
                subscriptionSubsChannel = subscription.getSubsChannel();
                subscriptionType = subscription.getOrderType();
            } else {
                subscriptionStatus = null;
                subscriptionPayType = null;
                subscriptionOrderAt = null;
                subscriptionSubsChannel = null;
                subscriptionType = null;
            }

            Channel subscriptionSubsChannelOwner;
            if (subscriptionSubsChannel != null) {
                subscriptionSubsChannelOwner = subscriptionSubsChannel.getOwner();
            } else {
                subscriptionSubsChannelOwner = null;
            }

            String subscriptionSubsChannelOwnerNickname;
            ImageUrl subscriptionSubsChannelOwnerIcon;
            if (subscriptionSubsChannelOwner != null) {
                subscriptionSubsChannelOwnerKey = subscriptionSubsChannelOwner.getKey();
                subscriptionSubsChannelOwnerNickname = subscriptionSubsChannelOwner.getNickname();
                subscriptionSubsChannelOwnerIcon = subscriptionSubsChannelOwner.getIcon();
            } else {
                subscriptionSubsChannelOwnerIcon = null;
                subscriptionSubsChannelOwnerNickname = null;
                subscriptionSubsChannelOwnerKey = null;
            }

            // The owner nickname fills the string's format argument and is passed even when it is
            // null.
            subtitle = subtitleView.getResources().getString(R.string.of_channel_subs, subscriptionSubsChannelOwnerNickname);

            if (subscriptionSubsChannelOwnerIcon != null) {
                subscriptionSubsChannelOwnerIconLargeUrl = subscriptionSubsChannelOwnerIcon.getLargeUrl();
            } else {
                subscriptionSubsChannelOwnerIconLargeUrl = null;
            }
        } else {
            // Outside the 0xc mask these locals are never read, so null here only satisfies
            // definite assignment.
            subscriptionPayType = null;
            subscriptionStatus = null;
            subscriptionOrderAt = null;
            subtitle = null;
            subscriptionType = null;
            subscriptionSubsChannelOwnerIconLargeUrl = null;
            subscriptionSubsChannelOwnerKey = null;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // Example: after only setVariable(22, order), the flags are 4, so this block runs
            // while the 0xa and 0x9 blocks are skipped and the listener and container keep their
            // previous state.
            AppExtensionsKt.setUserIcon(this.iconView, subscriptionSubsChannelOwnerIconLargeUrl);
            BindingAdaptersKt.setUserId(this.titleView, subscriptionSubsChannelOwnerKey);
            BindingAdaptersKt.setDate(this.dateText, subscriptionOrderAt);

            TextView typeView = this.typeText;
            // Precondition: whenever this block runs, including the first pass after construction,
            // the order and its order type and status must be non-null, or these checks throw and
            // the remaining views are not updated.
            Intrinsics.checkNotNullParameter(typeView, "$this$setSubsOrderType");
            Intrinsics.checkNotNullParameter(subscriptionType, "type");
            int typeTextResId;
            // Ordinals 1 and 2 share the plan-change text; any ordinal above 6 throws
            // NoWhenBranchMatchedException.
            switch (subscriptionType.ordinal()) {
                case 0:
                    typeTextResId = R.string.subs_join;
                    break;
                case 1:
                case 2:
                    typeTextResId = R.string.subs_plan_change;
                    break;
                case 3:
                    typeTextResId = R.string.subs_pay_change;
                    break;
                case 4:
                    typeTextResId = R.string.subs_pause;
                    break;
                case 5:
                    typeTextResId = R.string.subs_resume;
                    break;
                case 6:
                    typeTextResId = R.string.subs_refresh;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            typeView.setText(typeView.getResources().getString(typeTextResId));

            PayTypeViews.setPayTypeText(this.typeLabel, subscriptionPayType);

            TextView payStatusView = this.statusText;
            Intrinsics.checkNotNullParameter(payStatusView, "$this$setSubsPayStatus");
            Intrinsics.checkNotNullParameter(subscriptionStatus, "payStatus");
            // Each status ordinal picks a text and a text color together: 0 gives processing with
            // warning_bg, 1 gives success with week_txt, 2 gives failure with error_bg, and any
            // other ordinal throws.
            int payStatusOrdinal = subscriptionStatus.ordinal();
            // first: status text resource, second: status color resource
            Pair<Integer, Integer> payStatusResources;
            if (payStatusOrdinal == 0) {
                payStatusResources = new Pair<>(R.string.processing, R.color.warning_bg);
            } else if (payStatusOrdinal == 1) {
                payStatusResources = new Pair<>(R.string.success, R.color.week_txt);
            } else if (payStatusOrdinal == 2) {
                payStatusResources = new Pair<>(R.string.failure, R.color.error_bg);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            int statusTextResId = payStatusResources.getFirst().intValue();
            int statusColorResId = payStatusResources.getSecond().intValue();
            payStatusView.setText(payStatusView.getResources().getString(statusTextResId));
            payStatusView.setTextColor(ContextCompat.getColor(payStatusView.getContext(), statusColorResId));

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The root's enabled state follows whether a listener exists, and the icon's
            // setVisibleGone gets the same flag.
            this.rootLayout.setEnabled(hasClickListener);
            AppExtensionsKt.setOnSafeClickListener(this.rootLayout, clickListener);
            AppExtensionsKt.setVisibleGone(this.icon, hasClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // setVisibleGone receives disabled, which is true when enabled is false or null.
            AppExtensionsKt.setVisibleGone(this.container, disabled);
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and every call returns false,
        // requesting no rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }
}
