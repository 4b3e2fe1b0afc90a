/*
 * Chainable setters implemented by the membership row model, which uses setTexts for the row id
 * and the other three for the values it binds; each returns the builder so calls can be joined.
 */
package app.epoxy.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.subscription.Membership;

public interface MembershipManageBuilder {

    MembershipManageBuilder setTexts(CharSequence cs2, CharSequence... cs1);

    MembershipManageBuilder setOnClickListener(OnModelClickListener<MembershipManageModel, DataBindingEpoxyModel.DataBindingHolder> onClickListener);

    MembershipManageBuilder setData(Membership data);

    MembershipManageBuilder setIsLast(Boolean isLast);
}
