/*
 * Abstract base that holds a SubsBadge tier and a nullable visible flag as variables, together
 * with the icon ImageView and SubsTierBadge view given to its constructor. Its two setters are
 * left abstract for a concrete binding to implement.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.subscription.SubsBadge;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SubsTierBadge;

public abstract class TierBadgeBinding extends ViewDataBinding {
        public SubsBadge tier;
        public Boolean visible;
    public final ImageView icon;
    public final SubsTierBadge badge;

    public TierBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , SubsTierBadge badge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.badge = badge;
    }

        public abstract void setTier(@Nullable SubsBadge tier);

        public abstract void setVisible(@Nullable Boolean visible);

}
