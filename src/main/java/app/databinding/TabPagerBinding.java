/*
 * Abstract base for a screen with a constraint root, a tab layout and a TabViewPager, plus a
 * SearchResultViewModel. setViewModel is left to subclasses, which set dirty bits and request a
 * rebind. getViewModel just returns the stored field, which is null until set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.discover.search.SearchResultViewModel;
import jp.co.bravolix.openrecviewapp.core.ui.analytics.widget.TabViewPager;

public abstract class TabPagerBinding extends ViewDataBinding {
    /**
     * Public so that subclasses can write it in setViewModel and read it in executeBindings.
     */
    public SearchResultViewModel mViewModel;
    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final TabLayout mTabLayout;
    @NonNull
    public final TabViewPager searchResultViewPager;

    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root, TabLayout tabLayout, TabViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = root;
        this.mTabLayout = tabLayout;
        this.searchResultViewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

    @Nullable
    public SearchResultViewModel getViewModel() {
        return mViewModel;
    }
}
