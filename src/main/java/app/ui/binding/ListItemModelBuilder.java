package app.ui.binding;

import x0.a.a.s0;

import app.subscription.Membership;

/**
 * Each setter returns the builder, so setTitleWithArgs, setItem and setListener can chain.
 */
public interface ListItemModelBuilder {
    ListItemModelBuilder setTitleWithArgs(CharSequence __intrinsic__stringResWithArgs, CharSequence... stringResWithArgsOptArgs);

    ListItemModelBuilder setItem(Membership item);

    ListItemModelBuilder setListener(s0<MembershipChannelBindingModel, x0.a.a.j.a> listener);
}
