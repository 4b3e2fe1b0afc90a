/*
 * Abstract binding base for a filter bar that holds the toolbar and five included filter bindings,
 * four FilterItemBinding and one DateFilterBinding, all set once in the constructor.
 * FilterBarBinding supplies them from its mapped views. It also forwards invalidation, the
 * lifecycle owner and execution to the five children.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding2 extends ViewDataBinding {
  public static final int ZERO_SEPARATOR_ID = 0;

  @NonNull
  public final FilterItemBinding categoryFilter;

  @NonNull
  public final DateFilterBinding dateFilter;

  @NonNull
  public final FilterItemBinding gameFilter;

  @NonNull
  public final FilterItemBinding sortFilter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FilterItemBinding typeFilter;

  public ToolbarBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FilterItemBinding categoryFilter, DateFilterBinding dateFilter,
      FilterItemBinding gameFilter, FilterItemBinding sortFilter, Toolbar toolbar,
      FilterItemBinding typeFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryFilter = categoryFilter;
    this.dateFilter = dateFilter;
    this.gameFilter = gameFilter;
    this.sortFilter = sortFilter;
    this.toolbar = toolbar;
    this.typeFilter = typeFilter;
  }
}
