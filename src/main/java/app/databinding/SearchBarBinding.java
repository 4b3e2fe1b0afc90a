/*
 * Abstract binding base for a search bar layout that keeps a fragment container, a toolbar and a
 * search view, plus a SearchViewModel variable whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.discover.search.SearchViewModel;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.search.SearchView;

public abstract class SearchBarBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public final Toolbar toolbar;

  public final SearchView searchView;

  /**
   * getViewModel returns this field directly, so it is null until something assigns it.
   */
  public SearchViewModel mViewModel;

  public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer,
      Toolbar toolbar, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.searchView = searchView;
  }

  public abstract void setViewModel(SearchViewModel viewModel);

  public SearchViewModel getViewModel() {
    return mViewModel;
  }
}
