/*
 * Declares the typed surface of a subscription badge binding: thirteen final view references
 * supplied once through the constructor, twenty-one nullable variable fields, and an abstract
 * setter for each variable. SubsBadgeBindingImpl stores each value in its field when the setter
 * runs and applies it on the next binding pass. That pass also decides whether the badge icon,
 * tier badge and rootView show, based on the BadgeItem's subscription months and the premium and
 * badgeVisible flags.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.core.ui.widget.SubsTierBadge;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BadgeItem;

public abstract class SubsBadgeBinding extends ViewDataBinding {

    /**
     * All but the last two views are TextViews, whatever their names suggest. rootView is one of
     * these TextViews and is not the layout root, which the concrete binding holds separately as
     * rootLayout.
     */
    public final TextView rootView;
    public final TextView frameView;
    public final TextView avatarView;
    public final TextView iconView;
    public final TextView containerView;
    public final TextView nameView;
    public final TextView labelView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView actionView;
    public final TextView extraView;
    public final ImageView badgeIconView;
    public final SubsTierBadge tierBadge;
    /**
     * Variables start null. The concrete binding unboxes a null premium or badgeVisible as false,
     * while the other flags are passed to setVisibleGone as they are.
     */
    public Boolean mActionEnabled;
    public Boolean mBadgeVisible;
    public BadgeItem mBadgeItem;
    public Boolean mContainerVisible;
    public Boolean mExtraVisible;
    public Boolean mFrameVisible;
    public Boolean mIconVisible;
    public Boolean mLabelVisible;
    public View.OnClickListener mOnActionClick;
    public View.OnClickListener mOnAvatarClick;
    public View.OnClickListener mOnContainerClick;
    public View.OnClickListener mOnExtraClick;
    public View.OnClickListener mOnFrameClick;
    public View.OnClickListener mOnIconClick;
    public View.OnClickListener mOnLabelClick;
    public View.OnClickListener mOnNameClick;
    public View.OnClickListener mOnRootClick;
    public Boolean mPremium;
    public String mSubtitle;
    public String mTitle;
    public Boolean mNameVisible;

    /**
     * Views must be passed in this parameter order, because the concrete constructor supplies them
     * from fixed slots of its bindings array.
     */
    public SubsBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView rootView
        , TextView frameView
        , TextView avatarView
        , TextView iconView
        , TextView containerView
        , TextView nameView
        , TextView labelView
        , TextView subtitleView
        , TextView titleView
        , TextView actionView
        , TextView extraView
        , ImageView badgeIconView
        , SubsTierBadge tierBadge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.frameView = frameView;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.containerView = containerView;
        this.nameView = nameView;
        this.labelView = labelView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.actionView = actionView;
        this.extraView = extraView;
        this.badgeIconView = badgeIconView;
        this.tierBadge = tierBadge;
    }

    public abstract void setActionEnabled(Boolean actionEnabled);

    public abstract void setBadgeVisible(Boolean badgeVisible);

    public abstract void setBadgeItem(BadgeItem badgeItem);

    public abstract void setContainerVisible(Boolean containerVisible);

    public abstract void setExtraVisible(Boolean extraVisible);

    public abstract void setFrameVisible(Boolean frameVisible);

    public abstract void setIconVisible(Boolean iconVisible);

    public abstract void setLabelVisible(Boolean labelVisible);

    /**
     * A listener is not always applied to the view with the matching name. In the concrete
     * binding, onNameClick goes to frameView, onFrameClick to nameView, onLabelClick to
     * avatarView, and onAvatarClick to labelView.
     */
    public abstract void setOnActionClick(View.OnClickListener onActionClick);

    public abstract void setOnAvatarClick(View.OnClickListener onAvatarClick);

    public abstract void setOnContainerClick(View.OnClickListener onContainerClick);

    public abstract void setOnExtraClick(View.OnClickListener onExtraClick);

    public abstract void setOnFrameClick(View.OnClickListener onFrameClick);

    public abstract void setOnIconClick(View.OnClickListener onIconClick);

    public abstract void setOnLabelClick(View.OnClickListener onLabelClick);

    public abstract void setOnNameClick(View.OnClickListener onNameClick);

    public abstract void setOnRootClick(View.OnClickListener onRootClick);

    public abstract void setPremium(Boolean premium);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public abstract void setNameVisible(Boolean nameVisible);
}
