/*
 * Declares the point-balance card binding: three text views fixed at construction, plus a balance
 * and two click listeners in public fields. Abstract setters are declared for the history listener
 * and the balance.
 */
package app.ui.points.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.points.ledger.PointBalance;

public abstract class PointBalanceBinding extends ViewDataBinding {

    public final TextView detailText;

    public final TextView statusText;

    public final TextView pointsText;

    public View.OnClickListener mChargeClickListener;

    public View.OnClickListener mHistoryClickListener;

    public PointBalance mBalance;

    /**
     * Hands the component, root and observed-field count to ViewDataBinding, and stores the three
     * text views the subclass updates.
     */
    public PointBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView detailText, TextView statusText, TextView pointsText, ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailText = detailText;
        this.statusText = statusText;
        this.pointsText = pointsText;
    }

    public abstract void setHistoryClickListener(View.OnClickListener historyClickListener);

    public abstract void setBalance(PointBalance balance);
}
