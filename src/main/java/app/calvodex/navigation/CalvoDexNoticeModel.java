/*
 * Epoxy data-binding model for a notice row with five click targets, inflated from the billing
 * point notice layout and holding nothing but its listeners. Each fluent setter wraps a typed
 * model listener and stores it in one of the five fields, and binding hands those fields to the
 * layout as data-binding variables. Every field is a listener, and equals, hashCode and the
 * partial bind all look only at which listeners are null. As a result, two models differ only when
 * a click target is added or removed.
 */
package app.calvodex.navigation;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class CalvoDexNoticeModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Like the other four listener fields, this one is compared only by null-ness. If a partial
     * bind runs over a previous model that also had a listener here, the layout keeps the old one
     * even when the new listener is a different object.
     */
    public View.OnClickListener onClickBillingLaw;
    public View.OnClickListener onClickContact;
    public View.OnClickListener onClickInServiceCurrencyPolicy;
    public View.OnClickListener onClickPaymentLaw;
    public View.OnClickListener onClickTermPolicy;

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind(obj);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Binds the five listeners in a fixed order and throws on the first variable id the layout
        // does not declare, because setVariable returns false for an unknown id. The variables
        // after that point are left unset.
        if (!viewDataBinding.setVariable(117, this.onClickTermPolicy)) {
            throw new IllegalStateException("The attribute onClickTermPolicy was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(109, this.onClickContact)) {
            throw new IllegalStateException("The attribute onClickContact was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(116, this.onClickPaymentLaw)) {
            throw new IllegalStateException("The attribute onClickPaymentLaw was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(106, this.onClickBillingLaw)) {
            throw new IllegalStateException("The attribute onClickBillingLaw was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(112, this.onClickInServiceCurrencyPolicy)) {
            throw new IllegalStateException("The attribute onClickInServiceCurrencyPolicy was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // If the view last showed some other model class, there is no previous state to diff
        // against, so a full bind is done.
        if (!(previousModel instanceof CalvoDexNoticeModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        CalvoDexNoticeModel calvoDexNoticeModel = (CalvoDexNoticeModel) previousModel;
        // Each variable is pushed only when its listener went from null to set or back, which
        // matches the null-only test in equals.
        if ((this.onClickTermPolicy == null) != (calvoDexNoticeModel.onClickTermPolicy == null)) {
            viewDataBinding.setVariable(117, this.onClickTermPolicy);
        }
        if ((this.onClickContact == null) != (calvoDexNoticeModel.onClickContact == null)) {
            viewDataBinding.setVariable(109, this.onClickContact);
        }
        if ((this.onClickPaymentLaw == null) != (calvoDexNoticeModel.onClickPaymentLaw == null)) {
            viewDataBinding.setVariable(116, this.onClickPaymentLaw);
        }
        if ((this.onClickBillingLaw == null) != (calvoDexNoticeModel.onClickBillingLaw == null)) {
            viewDataBinding.setVariable(106, this.onClickBillingLaw);
        }
        if ((this.onClickInServiceCurrencyPolicy == null) != (calvoDexNoticeModel.onClickInServiceCurrencyPolicy == null)) {
            viewDataBinding.setVariable(112, this.onClickInServiceCurrencyPolicy);
        }
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_billing_point_notice;
    }

    @Override
    public CalvoDexNoticeModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CalvoDexNoticeBindingModel_{onClickTermPolicy=");
        sb.append(this.onClickTermPolicy);
        sb.append(", onClickContact=");
        sb.append(this.onClickContact);
        sb.append(", onClickPaymentLaw=");
        sb.append(this.onClickPaymentLaw);
        sb.append(", onClickBillingLaw=");
        sb.append(this.onClickBillingLaw);
        sb.append(", onClickInServiceCurrencyPolicy=");
        sb.append(this.onClickInServiceCurrencyPolicy);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        // Runs before binding and throws if the hash differs from the one recorded in addTo, which
        // catches setter calls made after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the hash used by handlePreBind and handlePostBind to detect later changes.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CalvoDexNoticeModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CalvoDexNoticeModel other = (CalvoDexNoticeModel) obj;
        Objects.requireNonNull(other);
        if ((this.onClickTermPolicy == null) != (other.onClickTermPolicy == null)) {
            return false;
        }
        if ((this.onClickContact == null) != (other.onClickContact == null)) {
            return false;
        }
        if ((this.onClickPaymentLaw == null) != (other.onClickPaymentLaw == null)) {
            return false;
        }
        if ((this.onClickBillingLaw == null) != (other.onClickBillingLaw == null)) {
            return false;
        }
        // The last test returns its result directly: true only when both sides agree on whether
        // this listener is set, since every earlier listener has already matched.
        if ((this.onClickInServiceCurrencyPolicy == null) == (other.onClickInServiceCurrencyPolicy == null)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // The four zero terms add nothing, and each listener adds 1 when set. With a base hash of
        // 0 and only the term-policy and contact listeners set, the steps give 1, 32, 992, 30752
        // and finally 953312.
        int result = (((((((((hashCode * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.onClickTermPolicy != null ? 1 : 0);
        result = (result * 31) + (this.onClickContact != null ? 1 : 0);
        result = (result * 31) + (this.onClickPaymentLaw != null ? 1 : 0);
        result = (result * 31) + (this.onClickBillingLaw != null ? 1 : 0);
        return (result * 31) + (this.onClickInServiceCurrencyPolicy != null ? 1 : 0);
    }

    @Override
    public CalvoDexNoticeModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Setter names do not mirror the fields. This one fills onClickPaymentLaw, and the setters
     * below fill onClickTermPolicy, onClickInServiceCurrencyPolicy, onClickContact and
     * onClickBillingLaw in turn. Each one calls onMutation first, then stores null for a null
     * listener or otherwise a wrapper the layout can use as a View.OnClickListener.
     */
    public CalvoDexNoticeModel lawInfoClickListener(OnModelClickListener<CalvoDexNoticeModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        this.onClickPaymentLaw = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    public CalvoDexNoticeModel licenseClickListener(OnModelClickListener<CalvoDexNoticeModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        this.onClickTermPolicy = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    public CalvoDexNoticeModel currencyInfoClickListener(OnModelClickListener<CalvoDexNoticeModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        this.onClickInServiceCurrencyPolicy = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    public CalvoDexNoticeModel supportRequestClickListener(OnModelClickListener<CalvoDexNoticeModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        this.onClickContact = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    public CalvoDexNoticeModel lawInfoSecondaryClickListener(OnModelClickListener<CalvoDexNoticeModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        this.onClickBillingLaw = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }
}
