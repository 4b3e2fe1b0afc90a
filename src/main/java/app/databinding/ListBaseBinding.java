/*
 * Abstract binding base that only holds the layout's RecyclerView, which a subclass passes in from
 * its mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding
{
    @NonNull
    public final RecyclerView recyclerView;
    
    public ListBaseBinding(final Object o, final View view, final int n, final RecyclerView recyclerView) {
        super(o, view, n);
        this.recyclerView = recyclerView;
    }
}
