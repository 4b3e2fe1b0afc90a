package app.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.d0;
import x0.a.a.e0;

/**
 * Row offering premium cancellation and account deletion. Its fields are public and have no
 * setters, and H0 requires model_setting_delete_account to declare all three variables.
 */
public class SettingDeleteAccountModel extends x0.a.a.j implements e0 {
    public Boolean isPremium;

    public View.OnClickListener cancelPremiumListener;

    public View.OnClickListener deleteAccountListener;

    @Override
    public void A0(Object obj) {
        super.J0((x0.a.a.j.a) obj);
    }

    @Override
    public void A0(x0.a.a.s holder) {
        super.J0((x0.a.a.j.a) holder);
    }

    @Override
    public void H0(ViewDataBinding viewDataBinding) {
        // A false result from y means the layout lacks that variable, so the bind stops with an
        // exception.
        if (!viewDataBinding.y(73, this.isPremium)) {
            throw new IllegalStateException("The attribute isPremium was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.y(13, this.cancelPremiumListener)) {
            throw new IllegalStateException("The attribute cancelPremiumListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.y(24, this.deleteAccountListener)) {
            throw new IllegalStateException("The attribute deleteAccountListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void I0(ViewDataBinding viewDataBinding, x0.a.a.u previousModel) {
        // A previous model of another type gets a full bind through H0.
        if (!(previousModel instanceof SettingDeleteAccountModel)) {
            H0(viewDataBinding);
            return;
        }
        SettingDeleteAccountModel settingDeleteAccountModel = (SettingDeleteAccountModel) previousModel;
        // isPremium rebinds only when it differs from the previous model, including a change to or
        // from null.
        Boolean bool = this.isPremium;
        if (bool != null) {
            if (!bool.equals(settingDeleteAccountModel.isPremium)) {
                viewDataBinding.y(73, this.isPremium);
            }
        } else if (settingDeleteAccountModel.isPremium != null) {
            viewDataBinding.y(73, this.isPremium);
        }
        // Each listener rebinds only when it changes between null and set. Replacing one non-null
        // listener with another leaves the binding as it was.
        if ((this.cancelPremiumListener == null) != (settingDeleteAccountModel.cancelPremiumListener == null)) {
            viewDataBinding.y(13, this.cancelPremiumListener);
        }
        if ((this.deleteAccountListener == null) != (settingDeleteAccountModel.deleteAccountListener == null)) {
            viewDataBinding.y(24, this.deleteAccountListener);
        }
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SettingDeleteAccountModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SettingDeleteAccountModel settingDeleteAccountModel = (SettingDeleteAccountModel) obj;
        Objects.requireNonNull(settingDeleteAccountModel);
        Boolean bool = this.isPremium;
        if (bool == null ? settingDeleteAccountModel.isPremium != null : !bool.equals(settingDeleteAccountModel.isPremium)) {
            return false;
        }
        // For equality, listeners count only by whether they are set.
        if ((this.cancelPremiumListener == null) != (settingDeleteAccountModel.cancelPremiumListener == null)) {
            return false;
        }
        return (this.deleteAccountListener == null) == (settingDeleteAccountModel.deleteAccountListener == null);
    }

    @Override
    public void f0(d0 viewHolder, Object obj, int position) {
        B0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void h0(x0.a.a.p controller) {
        controller.addInternal(this);
        i0(controller);
    }

    public int hashCode() {
        int hashCode = super.hashCode() * 31;
        Boolean bool = this.isPremium;
        // With isPremium null and no listeners, the hash is super.hashCode() times 31 to the
        // seventh power. The cancel listener adds 31, and the delete listener adds 1.
        return ((((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (bool != null ? bool.hashCode() : 0)) * 31 + (this.cancelPremiumListener != null ? 1 : 0)) * 31 + (this.deleteAccountListener != null ? 1 : 0);
    }

    @Override
    public x0.a.a.u q0(long id) {
        super.q0(id);
        return this;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("SettingDeleteAccountBindingModel_{isPremium=");
        builder.append(this.isPremium);
        builder.append(", cancelPremiumListener=");
        builder.append(this.cancelPremiumListener);
        builder.append(", deleteAccountListener=");
        builder.append(this.deleteAccountListener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public void u(Object obj, int position) {
        B0("The model was changed during the bind call.", position);
    }

    @Override
    public int n0() {
        return R.layout.model_setting_delete_account;
    }
}
