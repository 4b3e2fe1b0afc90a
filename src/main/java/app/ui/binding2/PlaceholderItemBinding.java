/*
 * Binds a MovieSource item to a thumbnail image and a visibility flag to the title view. Each
 * setter stores its value, ORs a bit into dirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears those bits in one locked step and updates only the views
 * whose inputs changed.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.facebook.R;

import app.base.AppExtensionsKt;
import e.a.a.a.a.c.media.MediaExtKt;
import app.ui.viewmodel.MovieSource;

public class PlaceholderItemBinding extends ImagePlaceholderBinding {

  /**
   * Maps view ids to slots 3 to 5 of the six-slot array that mapBindings fills.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(jp.co.bravolix.openrecviewapp.R.id.placeholder, 4);
    sViewsWithIds.put(jp.co.bravolix.openrecviewapp.R.id.placeholderImage, 5);
  }

  // views
  @NonNull
  public final FrameLayout placeholder;
  @NonNull
  public final TextView title;

  /**
   * Pending-change bits: 0x1 for placeholderVisible, 0x2 for item and 0x4 for a full refresh,
   * guarded by this object's lock.
   */
  public long dirtyFlags = -1;

  public PlaceholderItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private PlaceholderItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2],
        (FrameLayout) bindings[4], (ImageView) bindings[5],
        (TextView) bindings[3]);
    this.image.setTag(null);
    this.placeholder = (FrameLayout) bindings[0];
    this.placeholder.setTag(null);
    this.title = (TextView) bindings[1];
    this.title.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings sets both the thumbnail and the title
    // visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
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

  // 159 and 147 are the binding variable ids of placeholderVisible and item
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false and leave the state untouched.
    boolean variableSet = true;
    if (159 == variableId) {
      setPlaceholderVisible((Boolean) variable);
    }
    else if (147 == variableId) {
      setItem((MovieSource) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPlaceholderVisible(@Nullable Boolean PlaceholderVisible) {
    this.placeholderVisible = PlaceholderVisible;
    synchronized(this) {
      // The bit is ORed in so that an item change still pending is not lost.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(159);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable MovieSource Item) {
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(147);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock, so a setter racing with this pass re-marks
    // its bit for the next pass instead of being dropped.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean PlaceholderVisible = placeholderVisible;
    MovieSource Item = item;
    // 0x6 means item or full refresh; after setItem alone, 0x2 & 0x6 = 0x2, so the thumbnail
    // reloads.
    if ((dirtyFlags & 0x6L) != 0) {
          MediaExtKt.loadThumbnail(this.image, Item);
    }
    // 0x5 means placeholderVisible or full refresh; after setItem alone, 0x2 & 0x5 = 0, so the
    // title visibility is left as it is.
    if ((dirtyFlags & 0x5L) != 0) {
          AppExtensionsKt.setVisibleGone(this.title, PlaceholderVisible);
    }
  }
  /* flag mapping
      flag 0 (0x1L): placeholderVisible
      flag 1 (0x2L): item
    flag mapping end*/
}
