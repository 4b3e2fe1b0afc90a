/*
 * Describes a row with a premium flag and two click actions, one to cancel premium and one to
 * delete the account, drawn with the model_setting_delete_account layout. isPremium, cancelClick
 * and withdrawClick each call onMutation and write one field. The two click setters wrap a model
 * click listener as a View.OnClickListener, or store null when given null. A rebind against an
 * earlier model of this class updates isPremium when its value changes, and rebinds each listener
 * only when it appears or disappears. equals and hashCode follow the same rules.
 */
package app.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Row offering premium cancellation and account deletion. Its fields are public and have no
 * setters, and setDataBindingVariables(binding) requires model_setting_delete_account to declare
 * all three variables.
 */
public class SettingDeleteAccountModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Bound to variable 73. Null is bound as is, and equals and the diff treat it as distinct from
     * false.
     */
    public Boolean isPremium;

    /**
     * Written by cancelClick and bound to variable 13. Only its presence is compared.
     */
    public View.OnClickListener cancelPremiumListener;

    /**
     * Written by withdrawClick and bound to variable 24. Only its presence is compared.
     */
    public View.OnClickListener deleteAccountListener;

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind(obj);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // A false result from setVariable means the layout lacks that variable, so the bind stops
        // with an exception.
        if (!viewDataBinding.setVariable(73, this.isPremium)) {
            throw new IllegalStateException("The attribute isPremium was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(13, this.cancelPremiumListener)) {
            throw new IllegalStateException("The attribute cancelPremiumListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!viewDataBinding.setVariable(24, this.deleteAccountListener)) {
            throw new IllegalStateException("The attribute deleteAccountListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A previous model of another type gets a full bind through
        // setDataBindingVariables(binding).
        if (!(previousModel instanceof SettingDeleteAccountModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        SettingDeleteAccountModel settingDeleteAccountModel = (SettingDeleteAccountModel) previousModel;
        Boolean bool = this.isPremium;
        if (bool != null) {
            if (!bool.equals(settingDeleteAccountModel.isPremium)) {
                viewDataBinding.setVariable(73, this.isPremium);
            }
        } else if (settingDeleteAccountModel.isPremium != null) {
            viewDataBinding.setVariable(73, this.isPremium);
        }
        // Each listener is rebound only when one of the two models has it and the other does not.
        if ((this.cancelPremiumListener == null) != (settingDeleteAccountModel.cancelPremiumListener == null)) {
            viewDataBinding.setVariable(13, this.cancelPremiumListener);
        }
        if ((this.deleteAccountListener == null) != (settingDeleteAccountModel.deleteAccountListener == null)) {
            viewDataBinding.setVariable(24, this.deleteAccountListener);
        }
    }

    /**
     * Equal when the superclass agrees, isPremium is equal or both null, and each of the two
     * listeners is present in both rows or absent from both.
     */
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
        if ((this.cancelPremiumListener == null) != (settingDeleteAccountModel.cancelPremiumListener == null)) {
            return false;
        }
        return (this.deleteAccountListener == null) == (settingDeleteAccountModel.deleteAccountListener == null);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int position) {
        // Throws, through Epoxy's validation, if a hashed field changed after the model was added
        // to a controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The result works out to super times 31^7, plus the isPremium hash times 961, plus 31 for a
     * cancel listener, plus 1 for a delete listener. For example, a premium flag of true adds 1231
     * × 961 = 1182991, and setting both listeners adds 32.
     */
    public int hashCode() {
        int hashCode = super.hashCode() * 31;
        Boolean bool = this.isPremium;
        return ((((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (bool != null ? bool.hashCode() : 0)) * 31 + (this.cancelPremiumListener != null ? 1 : 0)) * 31 + (this.deleteAccountListener != null ? 1 : 0);
    }

    @Override
    public SettingDeleteAccountModel id(long id) {
        super.id(id);
        return this;
    }

    public String toString() {
        // The label begins with SettingDeleteAccountBindingModel_ rather than this class's name,
        // and the superclass string is appended after the closing brace.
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
    public void handlePostBind(Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int getDefaultLayout() {
        // By Epoxy's default, this layout also serves as this row's view type.
        return R.layout.model_setting_delete_account;
    }

    @Override
    public SettingDeleteAccountModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Chainable setter that returns the concrete model. onMutation runs before the flag changes.
     */
    public SettingDeleteAccountModel isPremium(Boolean isPremium) {
        onMutation();
        this.isPremium = isPremium;
        return this;
    }

    /**
     * A null listener clears the field instead of being wrapped. The next rebind against a model
     * that had a listener therefore sets variable 13 to null.
     */
    public SettingDeleteAccountModel cancelClick(OnModelClickListener<SettingDeleteAccountModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        this.cancelPremiumListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    /**
     * Handles null the same way as cancelClick, but feeds deleteAccountListener and variable 24.
     */
    public SettingDeleteAccountModel withdrawClick(OnModelClickListener<SettingDeleteAccountModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        this.deleteAccountListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }
}
