/*
 * Abstract binding base for a toolbar with two included filter rows, game and period, each
 * assigned once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public abstract class ToolbarPairBaseBinding extends ViewDataBinding {
  public static final int ZERO_SEPARATOR_ID = 0;

  @NonNull
  public final FilterItemBinding game;

  @NonNull
  public final FilterItemBinding period;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterItemBinding game, FilterItemBinding period, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.game = game;
    this.period = period;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarPairBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates one fixed layout resource with the default binding component. The concrete binding
    // returned is the one the data binding mapper registers for that layout, and attachToRoot has
    // LayoutInflater's usual meaning.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_channel_pupular_capture_sort_dialog, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
