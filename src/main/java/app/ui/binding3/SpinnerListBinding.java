/*
 * Abstract binding base for a spinner and list inside a MotionLayout. It stores the located views
 * and a string list that subclasses bind through setItems.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;
import jp.co.bravolix.openrecviewapp.core.ui.widget.TextSpinner;

public abstract class SpinnerListBinding extends ViewDataBinding {
    public List<String> items;
    public final View backgroundView;
    public final MotionLayout motionLayout;
    public final SpacingRecyclerView recyclerView;
    public final TextSpinner spinner;
    
    
    public SpinnerListBinding(Object obj, View view, int i, View background, Space space, MotionLayout motionLayout, SpacingRecyclerView recyclerView, FrameLayout layout, TextSpinner spinner) {
        // The views arrive already located by a generated subclass, such as ExpandableListBinding,
        // in its index order.
        super(obj, view, i);
        this.backgroundView = background;
        this.motionLayout = motionLayout;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }
    
    /**
     * ExpandableListBinding's implementation stores the list, sets its dirty bit and requests a
     * rebind.
     */
    public abstract void setItems(List<String> list);
}
