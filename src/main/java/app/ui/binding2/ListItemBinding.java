/*
 * Binds one category row: the CategoryItem's name fills the text, its checked flag picks the text
 * colour and is passed to the image view's visibility helper, and a click listener goes on the
 * root. setVariable stores the listener (id 86) or the item (id 22), marks a dirty bit and
 * requests a rebind, and executeBindings applies only the parts whose bits are set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import upload.category.CategoryItem;
import jp.co.bravolix.openrecviewapp.R;

public class ListItemBinding extends ImageTextBinding {

  /**
   * Only the divider line is found by id, into slot 3; the other views are found by tag into slots
   * 0 to 2.
   */
  public static final SparseIntArray idViews;

  static {
    idViews = new SparseIntArray();
    idViews.put(R.id.line, 3);
  }

  // views
  public final ConstraintLayout rootLayout;
  // dirty flags
  public long dirtyFlags = -1;

  public ListItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, idViews));
  }

  private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the image, 3 the line and 1 the text, in the base constructor's order.
    super(bindingComponent, root, 0,
        (ImageView) bindings[2],
        (View) bindings[3],
        (TextView) bindings[1]);

    imageView.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    textView.setTag(null);
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;
    java.lang.String viewModelName = null;
    CategoryItem vm = this.item;
    boolean viewModelChecked = false;
    // 0x6 means the item changed (0x2) or everything was invalidated (0x4).
    long dirty = dirtyFlags & 0x6L;
    int _integerChecked0_1 = 0;
    if (dirty != 0) {

      // With a null item the name stays null and checked stays false, so the text is cleared and
      // base_txt is used.
      if (vm != null) {
        // read viewModel.name
        viewModelName = vm.getName();
        // read viewModel.checked
        viewModelChecked = vm.getChecked();
      }
      if (dirty != 0) {
        if (viewModelChecked) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
      // read viewModel.checked ? @color/accent_txt : @color/base_txt
      _integerChecked0_1 = ViewDataBinding.getColorFromResource(textView, viewModelChecked ? R.color.accent_txt : R.color.base_txt);
    }
    // batch bindings
    if ((dirtyFlags & 0x6L) != 0) {
      AppExtensionsKt.setVisibleInvisible(imageView, viewModelChecked);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, viewModelName);
      this.textView.setTextColor(_integerChecked0_1);
    }
    // batch bindings
    if ((dirtyFlags & 0x5L) != 0) {
      // Runs for a listener change (0x1) or a full invalidate, so the first pass always attaches
      // the listener.
      AppExtensionsKt.setOnSafeClickListener(rootLayout, clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets exactly 0x4 and drops any other pending bits, since 0x4 already triggers both
      // batches.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so field changes never force a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Unknown variable ids leave state untouched and return false.
    if (86 == variableId) {
      this.clickListener = (View.OnClickListener) variable;
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(86);
      requestRebind();
    } else if (22 == variableId) {
      this.item = (CategoryItem) variable;
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(22);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
