/*
 * Abstract base for a card layout with a title, an image, an icon, a label, a footer and action
 * buttons. It keeps the four shared views a subclass passes in and declares the nullable string,
 * Boolean and listener fields that the subclass's setVariable fills and its executeBindings reads.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBinding extends ViewDataBinding {
    @NonNull
    public final TextView footer;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView thumbnail;
    // variables
    @Nullable
    public String mSubtitleText;
    @Nullable
    public View.OnClickListener mClickListener;
    @Nullable
    public String mIconUrl;
    @Nullable
    public String mFooterText;
    @Nullable
    public String mTitleText;
    @Nullable
    public String mImageUrl;
    @Nullable
    public Boolean mIsPremium;
    @Nullable
    public String mLabelText;
    @Nullable
    public String mButtonText;

    public ItemActionBinding(@Nullable Object bindingComponent, @NonNull View root,
          int localFieldCount
    , Barrier bottomBarrier, TextView label, Barrier iconBarrier, ImageView icon,
    ImageView thumbnail, TextView footer
        ) {
        // The local field count is handed to the data binding runtime. StrokeTintButtonBinding
        // passes zero because it observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.footer = footer;
    }
}
