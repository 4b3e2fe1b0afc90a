/*
 * Abstract base holding the six views of a user row, plus the two listeners and the user that
 * subclass setters store before requesting a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

/**
 * user item views
 */
public abstract class UserItemBinding extends ViewDataBinding {
    /**
     * Views are fixed at construction; the subclass picks them by index from its mapped binding
     * array.
     */
    public final FrameLayout container;
    public final TextView followButton;
    public final View liveIndicator;
    public final View officialBadge;
    public final ImageView iconView;
    public final TextView userNameView;
    /**
     * Written by the subclass setters and read in executeBindings; these fields have no locking of
     * their own.
     */
    public View.OnClickListener itemClickListener;
    public View.OnClickListener containerClickListener;
    public User user;

    /**
     * UserFollowBinding implements these setters by storing the value, setting a dirty bit and
     * requesting a rebind.
     */
    public abstract void setItemClickListener(View.OnClickListener itemClickListener);
    public abstract void setContainerClickListener(View.OnClickListener containerClickListener);
    public abstract void setUser(User user);

    public UserItemBinding(Object bindingComponent, View view,
                           int localFieldCount, FrameLayout container, TextView followButton, View liveIndicator, View officialBadge, ImageView iconView, TextView userNameView) {
        // The subclass passes zero here, so no observable fields are tracked.
        super(bindingComponent, view, localFieldCount);

        this.container = container;
        this.followButton = followButton;
        this.liveIndicator = liveIndicator;
        this.officialBadge = officialBadge;
        this.iconView = iconView;
        this.userNameView = userNameView;
    }
}
