/*
 * Declares chaining setters for a membership list item. setItem and setData each take a
 * Membership, setListener takes a listener typed to MembershipChannelBindingModel, and
 * setOnClickListener takes a raw OnModelClickListener.
 */
package app.ui.binding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.subscription.Membership;

public interface ListItemModelBuilder {
    ListItemModelBuilder setTitleWithArgs(CharSequence __intrinsic__stringResWithArgs, CharSequence... stringResWithArgsOptArgs);

    ListItemModelBuilder setItem(Membership item);

    ListItemModelBuilder setListener(OnModelClickListener<MembershipChannelBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    ListItemModelBuilder setData(Membership data);

    ListItemModelBuilder setOnClickListener(OnModelClickListener listener);
}
