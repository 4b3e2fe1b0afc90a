/*
 * Abstract data-binding base for a clickable icon: it holds the four bindable variables as public
 * fields and declares one setter for each, which a concrete binding implements by storing the
 * value and scheduling a rebind.
 */
package app.ui.binding3;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableIconBinding extends ViewDataBinding {

    // variables
    @Nullable
    public Boolean selectedState;
    @Nullable
    public View.OnClickListener clickListener;
    @Nullable
    public Drawable iconDrawable;
    /**
     * Primitive, so it reads 0 until a color is set, unlike the nullable fields above.
     */
    public int backgroundColor;

    public ClickableIconBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSelected(@Nullable Boolean SelectedState);

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setIcon(@Nullable Drawable Icon);

    public abstract void setBackgroundColor(int BackgroundColor);

}
