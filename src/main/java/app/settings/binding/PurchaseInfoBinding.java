/*
 * Binds one PPV ticket purchase row from four variables. setVariable() stores each value, marks
 * its dirty bit and requests a rebind. executeBindings() then takes the bits and updates only the
 * views whose mask matches. From the ticket log it derives the owner's icon and key, the ticket
 * title, the expiry date, the pay type, and a status label with its color, and it picks which date
 * to show. No LiveData is observed.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.channel.model.Channel;
import app.domain.resource.ImageUrl;
import app.ppv.PpvTicketLog;
import app.ppv.PpvTicketProduct;
import app.purchase.PayType;
import app.purchase.Purchase;
import app.purchase.PurchaseStatus;
import app.bugreport.dialog.view.PayTypeViews;

import java.util.Date;

import jp.co.bravolix.openrecviewapp.R;

import kotlin.NoWhenBranchMatchedException;

/**
 * Binds one purchase row; dirty bits 0 to 3 follow ppvHidden, showPayRows, ticketLog and
 * clickListener, bit 4 is a full rebind, bits 5 and 6 are set inside executeBindings() to pick the date shown.
 */
public class PurchaseInfoBinding extends PurchaseInfoBaseBinding {

    // Fields
    public long dirtyFlags;
    public final FrameLayout purchaseFrame;
    public final FrameLayout ppvFrame;
    public final ImageView ppvIcon;
    public final TextView orderedAtView;
    public final TextView completeAtView;
    public final TableRow completeRow;
    public final TextView payTypeView;
    public final TableRow payTypeRow;
    public final TextView payStatusView;

    /**
     * Only the table layout has no binding expressions; it gets slot 12 of the 13 slots that
     * mapBindings() fills.
     */
    public static final SparseIntArray idToIndex;
    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.tableLayout, 12);
    }


    // Construction
    @SuppressWarnings("unchecked")
    public PurchaseInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // null, because this layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, idToIndex));
    }

    private PurchaseInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, final View root, Object[] views) {
        // 0 observed LiveData, so onFieldChange() always returns false.
        super(bindingComponent, root, 0, (ImageView) views[1], (TextView) views[3], (TableLayout) views[12], (TextView) views[2]);

        // Replaced with 16 (bit 4) by invalidateAll() at the end of the constructor.
        dirtyFlags = -1L;

        // Views
        userIcon.setTag(null);
        userIdView.setTag(null);
        purchaseFrame = (FrameLayout) views[0];
        purchaseFrame.setTag(null);
        ppvFrame = (FrameLayout) views[10];
        ppvFrame.setTag(null);
        ppvIcon = (ImageView) views[11];
        ppvIcon.setTag(null);
        orderedAtView = (TextView) views[4];
        orderedAtView.setTag(null);
        completeAtView = (TextView) views[5];
        completeAtView.setTag(null);
        completeRow = (TableRow) views[6];
        completeRow.setTag(null);
        payTypeView = (TextView) views[7];
        payTypeView.setTag(null);
        payTypeRow = (TableRow) views[8];
        payTypeRow.setTag(null);
        payStatusView = (TextView) views[9];
        payStatusView.setTag(null);
        tableLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    // Binding

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Variables
        Boolean ppvHidden = this.ppvHidden;
        Boolean showPayRows = this.showPayRows;
        PpvTicketLog ticketLog = this.ticketLog;
        View.OnClickListener clickListener = this.clickListener;
        // Computed only when bit 0 or 4 is set. safeUnbox reads null as false, so a null ppvHidden
        // shows ppvFrame.
        boolean ppvFrameVisible = (dirtyFlags & 0x11L) != 0 ? !ViewDataBinding.safeUnbox(ppvHidden) : false;
        Purchase ticketPurchase = null;
        PayType purchasePayType = null;
        PurchaseStatus purchasePayStatus = null;
        boolean purchaseNoCompleteAt = false;
        boolean clickListenerNoNull = false;
        Date dateBinding = null;
        String imageUrlLargeUrl = null;
        String string_ticketOwner = null;
        Date purchaseCompleteAt = null;
        Date productExpiredAt = null;
        String ppvTicketTitle = null;

        // 0x14 means bit 2 (ticketLog) or bit 4 (full rebind). The getter chain is null-guarded,
        // so a missing ticketLog, owner or product comes through as null texts, icon URL and
        // dates.
        if ((dirtyFlags & 0x14L) != 0) {
            // Nested
            Channel ticketOwner = (ticketLog != null) ? ticketLog.getOwner() : null;
            ticketPurchase = (ticketLog != null) ? ticketLog.getPurchase() : null;
            PpvTicketProduct ticketProduct = (ticketLog != null) ? ticketLog.getTicketProduct() : null;
            purchaseCompleteAt = ticketPurchase != null ? ticketPurchase.getCompleteAt() : null;
            purchasePayType = ticketPurchase != null ? ticketPurchase.getPayType() : null;
            purchasePayStatus = ticketPurchase != null ? ticketPurchase.getStatus() : null;
            productExpiredAt = ticketProduct != null ? ticketProduct.getExpiredAt() : null;
            ppvTicketTitle = ticketProduct != null ? ticketProduct.getTitle() : null;
            string_ticketOwner = ticketOwner != null ? ticketOwner.getKey() : null;
            ImageUrl ownerIcon = ticketOwner != null ? ticketOwner.getIcon() : null;
            purchaseNoCompleteAt = purchaseCompleteAt == null;
            // Bits 5 and 6 go into the local copy only, never back into the field, so they steer
            // this pass alone: bit 6 when there is no completion date, bit 5 otherwise.
            if (purchaseNoCompleteAt) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            imageUrlLargeUrl = ownerIcon != null ? ownerIcon.getLargeUrl() : null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            clickListenerNoNull = clickListener != null;
        }
        // Without a completion date the order date is shown instead
        dateBinding = ((dirtyFlags & 0x40L) != 0 && ticketPurchase != null) ? ticketPurchase.getOrderedAt() : null;
        // Worked cases when bit 2 or 4 is set: a completeAt value gives bit 5, and that date is
        // shown. A null completeAt gives bit 6 and the purchase's orderedAt, or null if there is
        // no purchase. Without those bits the value is cleared; it is only used under the same
        // mask.
        if ((dirtyFlags & 0x14L) != 0) {
            if (!purchaseNoCompleteAt) {
                dateBinding = purchaseCompleteAt;
            }
        } else {
            dateBinding = null;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            AppExtensionsKt.setUserIcon(userIcon, imageUrlLargeUrl);
            BindingAdaptersKt.setUserId(userIdView, string_ticketOwner);
            BindingAdaptersKt.setDate(orderedAtView, dateBinding);
            BindingAdaptersKt.setDate(completeAtView, productExpiredAt);
            PayTypeViews.setPayTypeText(payTypeView, purchasePayType);
            // Pay status label and color
            TextView statusView = payStatusView;
            kotlin.Pair<Integer, Integer> statusStyle;
            // Ordinals 0, 1 and 2 each map to a string and color resource pair; any other ordinal
            // throws NoWhenBranchMatchedException.
            switch (purchasePayStatus.ordinal()) {
                case 0:
                    statusStyle = new kotlin.Pair<>(R.string.processing, R.color.warning_bg);
                    break;
                case 1:
                    statusStyle = new kotlin.Pair<>(R.string.purchased, R.color.week_txt);
                    break;
                case 2:
                    statusStyle = new kotlin.Pair<>(R.string.pay_failed, R.color.error_bg);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            int statusText = statusStyle.getFirst().intValue();
            int statusColor = statusStyle.getSecond().intValue();
            statusView.setText(statusView.getResources().getString(statusText));
            statusView.setTextColor(androidx.core.content.ContextCompat.getColor(statusView.getContext(), statusColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(ticketTitleView, ppvTicketTitle);
        }
        // Bits 3 or 4: with no click listener the row is disabled and ppvIcon is hidden.
        if ((dirtyFlags & 0x18L) != 0) {
            purchaseFrame.setEnabled(clickListenerNoNull);
            AppExtensionsKt.setOnSafeClickListener(purchaseFrame, clickListener);
            AppExtensionsKt.setVisibleGone(ppvIcon, clickListenerNoNull);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            AppExtensionsKt.setVisibleGone(ppvFrame, ppvFrameVisible);
        }
        // Bits 1 or 4: both payment rows share the single showPayRows value.
        if ((dirtyFlags & 0x12L) != 0) {
            AppExtensionsKt.setVisibleGone(completeRow, showPayRows);
            AppExtensionsKt.setVisibleGone(payTypeRow, showPayRows);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so pending work is only this binding's own bits.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone is enough, because every update mask (0x11, 0x12, 0x14, 0x18) includes
            // it.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object variable, int fieldId) {
        boolean result;
        switch (index) {
            default: result = false;
        }
        return result;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Ids 67, 135, 22 and 105 are the four variables; any other id returns false and changes
        // nothing.
        boolean result = true;
        switch (variableId) {
            case 67:
                this.ppvHidden = (Boolean) object;
                // Each setter marks only its own bit, so executeBindings() touches just the views that depend on
                // it.
                synchronized(this) {
                    dirtyFlags |= (1L<<0);
                }
                notifyPropertyChanged(67);
                requestRebind();
                break;
            case 135:
                this.showPayRows = (Boolean) object;
                synchronized(this) {
                    dirtyFlags |= (1L<<1);
                }
                notifyPropertyChanged(135);
                requestRebind();
                break;
            case 22:
                this.ticketLog = (PpvTicketLog) object;
                synchronized(this) {
                    dirtyFlags |= (1L<<2);
                }
                notifyPropertyChanged(22);
                requestRebind();
                break;
            case 105:
                this.clickListener = (View.OnClickListener) object;
                synchronized(this) {
                    dirtyFlags |= (1L<<3);
                }
                notifyPropertyChanged(105);
                requestRebind();
                break;
            default:
                result = false;
        }
        return result;
    }

}
