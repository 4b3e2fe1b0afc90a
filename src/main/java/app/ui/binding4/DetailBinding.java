/*
 * Declares the view references and bindable values for a detail layout with an icon, two text
 * labels and two click targets. Concrete subclasses implement the setters and turn these fields
 * into view updates. The constructor only stores the views it receives, so a subclass maps the
 * layout and passes them in.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.alert.AlertView.AlertColors;

public abstract class DetailBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final ImageView icon;

    public final TextView primaryLabel;

    public final TextView secondaryLabel;

    /**
     * The bindable values are null until a setter assigns them.
     */
    public View.OnClickListener primaryClick;

    public View.OnClickListener secondaryClick;

    public Boolean showDivider;

    public Boolean showPrimary;

    public Boolean showSecondary;

    public String subtitle;

    public String primaryText;

    public String secondaryText;

    public AlertColors viewModel;

    /**
     * The view arguments come in a different order from the field declarations. localFieldCount is
     * passed through for any observable fields a subclass watches.
     */
    public DetailBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, TextView primaryLabel, TextView secondaryLabel, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.icon = icon;
    }

    public abstract void setPrimaryClick(View.OnClickListener primaryClick);

    public abstract void setPrimaryText(String primaryText);

    public abstract void setSecondaryClick(View.OnClickListener secondaryClick);

    public abstract void setSecondaryText(String secondaryText);

    public abstract void setShowDivider(Boolean showDivider);

    public abstract void setShowPrimary(Boolean showPrimary);

    public abstract void setShowSecondary(Boolean showSecondary);

    public abstract void setSubtitle(String subtitle);

    public abstract void setViewModel(AlertColors viewModel);

}
