package app.epoxy.models;

import x0.a.a.s0;

import app.subscription.Membership;

public interface MembershipManageBuilder {

    /**
     * The model implements this with a CharSequence[] parameter, which Java treats as the same
     * signature.
     */
    MembershipManageBuilder setTexts(CharSequence cs2, CharSequence... cs1);

    MembershipManageBuilder setOnClickListener(s0<MembershipManageModel, x0.a.a.j.a> onClickListener);

    MembershipManageBuilder setData(Membership data);

    MembershipManageBuilder setIsLast(Boolean isLast);
}
