/*
 * Abstract binding for a follow dialog layout. It keeps references to the dialog's toolbar and
 * bottom button bindings, its frames, divider, list and empty-state text, plus the last view
 * model, and leaves setViewModel to the concrete class.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.movie.castfollow.CastFollowViewModel;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class CastFollowDialogBinding extends ViewDataBinding {
  public CastFollowViewModel viewModel;

  @NonNull
  public final LayoutButtonBinding toolbarView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final LayoutButtonBinding bottomBar;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  public CastFollowDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutButtonBinding toolbarView, FrameLayout contentFrame, View divider,
      LayoutButtonBinding bottomBar, FrameLayout footerFrame, EpoxyRecyclerView recyclerView,
      TextView emptyText) {
    // The subclass passes in view references that are already resolved, and they are stored once;
    // the local field count goes straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarView = toolbarView;
    this.contentFrame = contentFrame;
    this.divider = divider;
    this.bottomBar = bottomBar;
    this.footerFrame = footerFrame;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable CastFollowViewModel viewModel);
}
