/*
 * Declares chainable setters for a premium flag, a SubsOrder passed to setDescription, a
 * cancel-premium click listener typed on SubsOrderModel, and a multi-part id key.
 */
package app.epoxy.models;

import app.subscription.SubsOrder;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface SettingDeleteAccountBuilder {
    SettingDeleteAccountBuilder setCancelPremiumListener(
            OnModelClickListener<SubsOrderModel, DataBindingEpoxyModel.DataBindingHolder> s0Var);

    SettingDeleteAccountBuilder setDescription(SubsOrder subsOrder);

    SettingDeleteAccountBuilder setIsPremium(Boolean bool);

    SettingDeleteAccountBuilder setKeys(CharSequence charSequence, CharSequence... charSequenceArr);
}
