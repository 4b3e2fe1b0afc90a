/*
 * Abstract base for a layout whose main view is a SpacingRecyclerView. The subclass resolves that
 * view, and this class stores it in a public final field for callers to use.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {
    @NonNull
    public final SpacingRecyclerView recyclerView;

    public RecyclerViewBinding(@Nullable Object bindingComponent, @NonNull View root,
          int localFieldCount
    , SpacingRecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
