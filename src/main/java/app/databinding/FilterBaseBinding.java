/*
 * Holds a filter screen's toolbar and its three included filter controls, one date filter and two
 * item filters, for a concrete binding to wire up and label.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class FilterBaseBinding extends ViewDataBinding {
  /**
   * Fixed at 0 by the static initializer below.
   */
  public static final int DEFAULT_POSITION;

  public final DateFilterBinding itemFilter;

  public final FilterItemBinding gameFilter;

  public final FilterItemBinding sortFilter;

  public final Toolbar toolbar;

  static {
    DEFAULT_POSITION = 0;
  }

  public FilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateFilterBinding itemFilter, FilterItemBinding gameFilter, FilterItemBinding sortFilter,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFilter = itemFilter;
    this.gameFilter = gameFilter;
    this.sortFilter = sortFilter;
    this.toolbar = toolbar;
  }
}
