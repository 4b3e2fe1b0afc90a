/*
 * Abstract base for a channel detail layout. It holds the text and image views, the optional
 * included icon binding and three bindable variables: the FolloweeDetail being shown and two click
 * listeners. A subclass maps the views, reads the variables when it binds and writes them back in
 * its setVariable.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.channel.model.FolloweeDetail;

public abstract class ChannelDetailBaseBinding extends ViewDataBinding
{
    /**
     * Binding of the included icon layout; it may be null, so this base never touches it.
     */
    @Nullable
    public final SingleItemBaseBinding includedIcon;
    
    @NonNull
    public final TextView titleView;
    
    @NonNull
    public final TextView subtitleView;
    
    @NonNull
    public final TextView countView;
    
    @NonNull
    public final ImageView followIcon;
    
    @NonNull
    public final ImageView verifiedIcon;
    
    /**
     * The channel and its follow state; a null value is allowed and shows an unfollowed, empty
     * detail.
     */
    @Bindable
    public FolloweeDetail channelInfo;
    
    @Bindable
    public View.OnClickListener iconClickListener;
    
    @Bindable
    public View.OnClickListener followClickListener;
    
    public ChannelDetailBaseBinding(final Object o, final View view, final int n, final FrameLayout frameLayout, final TextView titleView, final TextView subtitleView, @Nullable final SingleItemBaseBinding includedIcon, final TextView countView, final ImageView followIcon, final ImageView verifiedIcon) {
        super(o, view, n);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.includedIcon = includedIcon;
        this.countView = countView;
        this.followIcon = followIcon;
        this.verifiedIcon = verifiedIcon;
    }
}
