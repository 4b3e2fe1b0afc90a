/*
 * Binds a user row to a user object and two click listeners. The row itself takes one listener and
 * a frame container the other, while the user drives the name, icon, badges and a follow button.
 * Setters store the value in the parent's public fields, set a dirty bit under the object lock and
 * request a rebind. executeBindings copies and clears the bits and refreshes only the views whose
 * mask matches; bit 0x8 is full invalidation and appears in each mask.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

public class UserFollowBinding extends UserItemBinding {

    // bit flags of the bindings that still have to be executed
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public UserFollowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven views are mapped from the layout; index 0 is the root kept here, and the other six
        // go to the parent.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    private UserFollowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index order: 5 container, 6 follow button, 2 live indicator, 3 official badge, 1 icon, 4
        // user name.
        super(bindingComponent, view, 0,
                (FrameLayout) bindings[5],
                (TextView) bindings[6],
                (View) bindings[2],
                (View) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[4]);


        this.container.setTag(null);
        this.followButton.setTag(null);
        this.liveIndicator.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.officialBadge.setTag(null);
        this.iconView.setTag(null);
        this.userNameView.setTag(null);

        // Registers this binding on the root view, then schedules the first full pass.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // An id with no setter in this class returns false.
        boolean done = true;

        if (86 == variableId) {
            this.setItemClickListener((View.OnClickListener) value);
        }
        else if (22 == variableId) {
            this.setUser((User) value);
        }
        else if (35 == variableId) {
            this.setContainerClickListener((View.OnClickListener) value);
        }
        else {
            done = false;
        }

        return done;
    }

    @Override
    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // Marked under the lock executeBindings also holds while reading and clearing, so the bit
        // lands in either the current pass or the next.
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(86);

        this.requestRebind();
    }

    @Override
    public void setUser(User user) {
        // Bit 0x2 refreshes every view that depends on the user.
        this.user = user;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(22);

        this.requestRebind();
    }

    @Override
    public void setContainerClickListener(View.OnClickListener containerClickListener) {
        this.containerClickListener = containerClickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(35);

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1.
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x8, which every mask in executeBindings includes.
            dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so each id returns false.
        switch(localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        // Copies and clears the bits in one locked step; the listeners and the user are read from
        // the fields afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener itemClickListener = this.itemClickListener;
        View.OnClickListener containerClickListener = this.containerClickListener;
        User user = this.user;

        Drawable followButtonBackground = null;
        int followButtonTextColor = 0;

        String userName = null;
        String userIcon = null;
        String followText = null;

        boolean isMe = false;
        boolean isLive = false;
        boolean isOfficial = false;
        boolean isFollow = false;

        boolean followButtonVisible = false;
        boolean liveIndicatorVisible = false;
        boolean officialBadgeVisible = false;

        // Mask 0xA means the user changed or a full invalidation. With a null user all four flags
        // stay false and the strings stay null.
        if ((dirtyFlags & 0xAL) != 0) {

            if (user != null) {
                isMe = user.isMe() ? true : false;
                isLive = user.isLive() ? true : false;
                userName = user.getUserName();
                isOfficial = user.isOfficial() ? true : false;
                userIcon = user.getUserIcon();
                isFollow = user.isFollow() ? true : false;
            }

            isMe = ViewDataBinding.safeUnbox(isMe);
            isLive = ViewDataBinding.safeUnbox(isLive);
            isOfficial = ViewDataBinding.safeUnbox(isOfficial);
            isFollow = ViewDataBinding.safeUnbox(isFollow);

            if ((dirtyFlags & 0xAL) != 0) {
                if (isFollow) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }

            // Example: a null user gives a visible follow button in the not-following style, with
            // no live indicator or badge; isMe true hides the follow button.
            followButtonVisible = !isMe;
            liveIndicatorVisible = isLive;
            officialBadgeVisible = isOfficial;

            // Following gives the frame background, accent_txt color and the is_follow string; not
            // following gives the accent button background, button_txt color and the follow
            // string.
            followButtonBackground = isFollow ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.followButton.getContext(), R.drawable.rounded_corner_frame_background)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.followButton.getContext(), R.drawable.rounded_conner_accent_button);
            followButtonTextColor = ViewDataBinding.getColorFromResource(this.followButton, isFollow ? R.color.accent_txt : R.color.button_txt);
            followText = this.followButton.getResources().getString(isFollow ? R.string.is_follow : R.string.follow);
        }

        // The item listener goes on the root layout and the container listener on the frame, each
        // redone only when its own bit or full invalidation is set.
        if ((dirtyFlags & 0x9L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.rootLayout, itemClickListener);
        }

        if ((dirtyFlags & 0xCL) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.container, containerClickListener);
        }

        if ((dirtyFlags & 0xAL) != 0) {
            this.followButton.setBackground(followButtonBackground);
            this.followButton.setTextColor(followButtonTextColor);

            AppExtensionsKt.setVisibleGone(this.followButton, followButtonVisible);
            AppExtensionsKt.setVisibleGone(this.liveIndicator, liveIndicatorVisible);
            AppExtensionsKt.setVisibleGone(this.officialBadge, officialBadgeVisible);
            // The icon and both texts are set even when null, which happens when the user is null.
            AppExtensionsKt.setUserIcon(this.iconView, userIcon);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, followText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, userName);
        }
    }
}
