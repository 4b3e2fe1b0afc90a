/*
 * Renders a point-balance card: the total points, a status line, a detail line splitting paying
 * and free points, and charge and history buttons. setVariable and the two setters store values,
 * set dirty bits and request a rebind. executeBindings copies the bits and updates only the
 * affected views. Each button gets its listener and has its visibility set from whether that
 * listener is null. The button labels and charge text color are set only on a full rebind.
 */
package app.ui.points.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.R;

import app.base.AppExtensionsKt;
import app.base.binding.BindingHelper;
import app.ui.inset.InsetFrameLayout;
import app.points.ledger.PointBalance;

import jp.co.bravolix.openrecviewapp.core.ui.widget.button.StrokeButtonView;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TintButtonView;

public class PointBalanceBindingImpl extends PointBalanceBinding {

    /**
     * These views are found by resource id rather than by tag: title goes to binding slot 6 and
     * icon to slot 7.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.icon, 7);
    }

    public final ConstraintLayout container;

    public final TintButtonView chargeButton;

    public final StrokeButtonView historyButton;

    /**
     * Bits: 0x1 charge listener, 0x2 history listener, 0x4 balance, and 0x8 full rebind from
     * invalidateAll.
     */
    public long mDirtyFlags;

    public PointBalanceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots are mapped: 0 container, 1 points, 2 status, 3 detail, 4 charge button, 5
        // history button, 6 title, 7 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                null, sViewsWithIds));
    }
    private PointBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[3] /* detailText */,
                (TextView) bindings[2] /* statusText */,
                (TextView) bindings[1] /* pointsText */,
                (ImageView) bindings[7] /* icon */,
                (TextView) bindings[6] /* title */);
        this.mDirtyFlags = -1L;
        this.detailText.setTag(null);
        this.statusText.setTag(null);
        this.pointsText.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.chargeButton = (TintButtonView) bindings[4];
        this.chargeButton.setTag(null);
        this.historyButton = (StrokeButtonView) bindings[5];
        this.historyButton.setTag(null);
        // Registering on the root lets the data binding library find this binding from that view.
        root.setTag(jp.co.bravolix.openrecviewapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The base class has no setter for the charge listener, so id 108 is its only entry point.
        // Ids 111 and 22 go through the setters for the history listener and the balance.
        if (108 == variableId) {
            mChargeClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(108);
            requestRebind();
        }
        else if (111 == variableId) {
            setHistoryClickListener((View.OnClickListener) variable);
        }
        else if (22 == variableId) {
            setBalance((PointBalance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryClickListener(View.OnClickListener historyClickListener) {
        this.mHistoryClickListener = historyClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public void setBalance(PointBalance balance) {
        this.mBalance = balance;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is tracked for change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a value set during this pass is rebound on the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener chargeClickListener = this.mChargeClickListener;
        View.OnClickListener historyClickListener = this.mHistoryClickListener;
        PointBalance balance = this.mBalance;
        boolean chargeClickListenerJavaLangObjectNull = false;
        boolean chargeClickListenerJavaLangObjectNullHistoryClickListenerJavaLangObjectNull = false;
        boolean balanceJavaLangObjectNull = false;
        long balanceTotalPoints = 0;

        // Both flags stay false when their bits are clear. They are read only inside blocks
        // guarded by the same masks, so that false is never applied.
        chargeClickListenerJavaLangObjectNull = (dirtyFlags & 0x9L) != 0 && (chargeClickListener) != (null);
        chargeClickListenerJavaLangObjectNullHistoryClickListenerJavaLangObjectNull = (dirtyFlags & 0xaL) != 0 && (historyClickListener) != (null);
        if ((dirtyFlags & 0xcL) != 0) {
            balanceJavaLangObjectNull = (balance) != (null);
            balanceTotalPoints = (balance) != (null) ? balance.totalPoints : 0L;
        }
        // This block treats a null balance as zero points, so detailText is then hidden and empty.
        // The null-safe values from the block above are used for detailText, statusText and
        // pointsText.
        if ((dirtyFlags & 0xcL) != 0) {
            // detail line: "<paying points>(label) <free points>(label)", each part only when positive
            AppExtensionsKt.setVisibleGone(this.detailText, balanceTotalPoints != 0L);
            StringBuilder detail = new StringBuilder();
            // For example, charge 500 and free 200 give two parts joined by one space. Charge 0
            // and free 200 give just the free part, with no leading space.
            long chargePoints = (balance) != (null) ? balance.getChargePoints() : 0L;
            if (chargePoints > 0L) {
                String points = AppExtensionsKt.formatNumber(chargePoints);
                String label = this.detailText.getResources().getString(jp.co.bravolix.openrecviewapp.R.string.paying_points);
                detail.append(points + "(" + label + ")");
            }
            // balance is non-null here, because chargePoints is only positive when a balance
            // exists.
            if (chargePoints > 0L && balance.getFreePoints() > 0L) {
                detail.append(" ");
            }
            long freePoints = (balance) != (null) ? balance.getFreePoints() : 0L;
            if (freePoints > 0L) {
                String points = AppExtensionsKt.formatNumber(freePoints);
                String label = this.detailText.getResources().getString(jp.co.bravolix.openrecviewapp.R.string.free_points);
                detail.append(points + "(" + label + ")");
            }
            this.detailText.setText(detail.toString());
            // Status visibility depends on a balance being present, not on its total.
            AppExtensionsKt.setVisibleGone(this.statusText, balanceJavaLangObjectNull);
            // pointsText receives the total through BindingHelper.setPoints, which is 0 when no
            // balance is bound.
            BindingHelper.setPoints(this.pointsText, balanceTotalPoints, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.chargeButton, chargeClickListener);
            AppExtensionsKt.setVisibleGone(this.chargeButton, chargeClickListenerJavaLangObjectNull);
        }
        // Static texts and the charge text color are applied only when the full-rebind bit is set,
        // that is, on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            InsetFrameLayout.ViewBindings.bindText(this.chargeButton, this.chargeButton.getResources().getString(jp.co.bravolix.openrecviewapp.R.string.charge));
            this.chargeButton.setTextColor(getColorFromResource(this.chargeButton, jp.co.bravolix.openrecviewapp.R.color.button_txt));
            InsetFrameLayout.ViewBindings.bindText(this.historyButton, this.historyButton.getResources().getString(jp.co.bravolix.openrecviewapp.R.string.point_history));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.historyButton, historyClickListener);
            // A null history listener passes false to setVisibleGone, as the charge button does
            // with its own listener.
            AppExtensionsKt.setVisibleGone(this.historyButton, chargeClickListenerJavaLangObjectNullHistoryClickListenerJavaLangObjectNull);
        }
    }
}
