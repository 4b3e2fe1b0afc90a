/*
 * Abstract binding whose only member is the SpacingRecyclerView it exposes to callers; it has no
 * variables or setters.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

abstract public class RecyclerBinding extends ViewDataBinding {

    public final SpacingRecyclerView recyclerView;

    public RecyclerBinding(Object _bindingComponent, View _root, int localFieldCount, SpacingRecyclerView recyclerView) {
        super(_bindingComponent, _root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
