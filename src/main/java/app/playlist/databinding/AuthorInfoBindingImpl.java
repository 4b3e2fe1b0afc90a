/*
 * Renders a PlaylistSummary into the author, title and subtitle text views. setVariable stores the
 * summary, sets a dirty bit and schedules a rebind. executeBindings then snapshots and clears the
 * bits under the instance lock, reads the summary and writes all three views. The constructor maps
 * the layout's views into an indexed array, hands them to the parent and forces one full bind
 * through invalidateAll.
 */
package app.playlist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public class AuthorInfoBindingImpl extends AuthorInfoBinding  {

  /**
   * Views that carry ids but no bound expressions, mapped to array slots 4 to 7 so the constructor
   * can pass them to the parent.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_start, 4);
    sViewsWithIds.put(R.id.guideline_end, 5);
    sViewsWithIds.put(R.id.circle, 6);
    sViewsWithIds.put(R.id.line, 7);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // Dirty bits: 0x1 author, 0x2 one-time bindings
  public long mDirtyFlags = -1L;

  public AuthorInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private AuthorInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.TextView) bindings[1]
        );
    this.authorView.setTag(null);
    this.titleView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x2 rather than adding to them; 0x2 is inside the 0x3 mask
      // in executeBindings, so the next pass rewrites all three views.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 22 is the only one this binding accepts; any other id returns false so the
    // caller knows the value was not taken.
    if (22 == variableId) {
      this.mAuthor = (app.playlist2.PlaylistSummary) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(22);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the bits while still holding the lock means a setVariable arriving during this
      // pass sets fresh bits and schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
    app.playlist2.PlaylistSummary author = mAuthor;
    java.lang.String authorChannelFullName = null;
    java.lang.String authorTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (author != null) {
            authorTitle = author.getTitle();
            app.channel.model.Channel authorChannel = author.getChannel();

            if (authorChannel != null) {
                authorChannelFullName = authorChannel.getNickname();
            }
        }

        // Runs even when author or its channel is null, in which case the string resource is
        // formatted with a null nickname argument.
        authorChannelFullName = authorView.getResources().getString(R.string.author_formatted, authorChannelFullName);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, authorChannelFullName);
        app.playlist.ui.PlaylistViewsKt.setPlaylistCount(this.titleView, author);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, authorTitle);
    }
  }
}
