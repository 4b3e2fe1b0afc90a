package app.epoxy.models;

import app.subscription.SubsOrder;

import x0.a.a.s0;

/**
 * Each setter returns the builder so calls can be chained. setKeys takes one key plus any number
 * of further keys.
 */
public interface SettingDeleteAccountBuilder {
    SettingDeleteAccountBuilder setCancelPremiumListener(
            s0<SubsOrderModel, x0.a.a.j.a> s0Var);

    SettingDeleteAccountBuilder setDescription(SubsOrder subsOrder);

    SettingDeleteAccountBuilder setIsPremium(Boolean bool);

    SettingDeleteAccountBuilder setKeys(CharSequence charSequence, CharSequence... charSequenceArr);
}
